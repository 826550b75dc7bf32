/*
 * Shows a popup of ten emoji types in a five-column grid and reports which one was tapped. The
 * constructor inflates the layout into a PopupWindow that closes on outside touches, binds
 * mEmojiList through ButterKnife and sets a PraiseAdapter over mEmojiTypes. showOrDismiss toggles
 * the popup above an anchor view and wires the adapter's item clicks to OnEmojiClickListener.
 */
package com.welbezo.play.ui.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welbezo.play.R;
import com.welbezo.play.model.datatype.homefeed.EmojiType;
import com.welbezo.play.old.utils.DipPixelUtil;
import com.welbezo.play.ui.adapter.PraiseAdapter;

import java.lang.ref.WeakReference;

public class PraisePopupWindow {

    private int mOffsetY;
    private PopupWindow mPopupWindow;

    /**
     * Order matters, because the click callback uses the adapter position as an index into this
     * array. Ten entries fill two rows of five.
     */
    private EmojiType[] mEmojiTypes = {EmojiType.Laugh, EmojiType.Shock, EmojiType.Cry, EmojiType.Look,
            EmojiType.Love, EmojiType.Mei, EmojiType.Chu, EmojiType.Wu, EmojiType.Meng, EmojiType.Heart};

    @Bind(R.id.emoji_list)
    RecyclerView mEmojiList;
    /**
     * The context is held weakly and read back in initView, which the constructor calls.
     */
    private WeakReference<Context> mContextWeakReference;
    private PraiseAdapter mPraiseAdapter;


    public PraisePopupWindow(Context context) {
        mContextWeakReference = new WeakReference<>(context);
        View view = LayoutInflater.from(context)
                .inflate(R.layout.popup_window_praise, null);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // 72 dp converted to pixels, used to lift the popup above its anchor.
        mOffsetY = DipPixelUtil.dip2px(context, 72);

        // Binding must come before initView, which uses mEmojiList.
        ButterKnife.bind(this, view);
        initView();
    }

    private OnEmojiClickListener mOnEmojiClickListener;


    public void setOnEmojiClickListener(OnEmojiClickListener onEmojiClickListener) {
        mOnEmojiClickListener = onEmojiClickListener;
    }

    private void initView() {
        mEmojiList.setLayoutManager(new GridLayoutManager(mContextWeakReference.get(), 5));
        mPraiseAdapter = new PraiseAdapter(mEmojiTypes);
        mEmojiList.setAdapter(mPraiseAdapter);
    }

    public void showOrDismiss(View view) {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            // showAsDropDown puts the popup under the anchor. The offset of minus (anchor height +
            // 72 dp) moves its top to 72 dp above the anchor's top. Example: a 150 px anchor with
            // an offset of 216 px gives a y offset of -366.
            mPopupWindow.showAsDropDown(view, 0, -(view.getHeight() + mOffsetY));
            // The item listener is set again on each show. It reads mOnEmojiClickListener at click
            // time, so a listener set later still receives the clicks.
            mPraiseAdapter.setOnItemClickListener((position, v) -> {
                if (mOnEmojiClickListener != null) {
                    mOnEmojiClickListener.onEmojiClick(mEmojiTypes[position], v);
                }
            });
        }
    }

    public void dismiss() {
        if (isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public interface OnEmojiClickListener {
        void onEmojiClick(EmojiType emojiType, View view);
    }
}
