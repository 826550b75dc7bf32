package com.welbezo.play.ui.homefeed.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welbezo.play.R;
import com.welbezo.play.model.datatype.homefeed.EmojiType;
import com.welbezo.play.model.datatype.homefeed.PostLike;
import com.welbezo.play.model.service.PreferenceService;
import com.welbezo.play.old.utils.ViewHolderUtil;
import com.welbezo.play.ui.userdetail.UserDetailActivity;
import com.welbezo.play.util.PicassoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 点赞小头像
 */
public class PostPraiseUserHeadAdapter extends BaseAdapter {

    /**
     * Shows at most mMaxCount slots. With 25 likes, getCount returns 20: 19 heads, and the last slot
     * shows mRestCount, 6.
     */
    private int mMaxCount = 20;
    private int mRestCount;
    private int mTotalCount = 0;

    private List<PostLike> mLikes;
    private Context mContext;

    private String mOwnUserId;

    private boolean containsSelf = false;

    public PostPraiseUserHeadAdapter(Context context) {
        this.mContext = context;
        // The own user id is read once, when the adapter is built.
        this.mOwnUserId = PreferenceService.sUserInfo.getUser_id();
    }


    /**
     * A null list is ignored and the previous data stays. The list is kept by reference, not
     * copied.
     */
    public void setData(List<PostLike> likes) {
        if (likes == null) {
            return;
        }
        this.mLikes = likes;
        // The own like is looked for in the new list.
        containsSelf = false;
        notifyDataSetChanged();
    }

    public void update(PostLike like) {
        if (like == null) {
            return;
        }

        if (mLikes == null) {
            mLikes = new ArrayList<>();
        }


        // containsSelf is set in getView once a row with the own user id has been bound, and
        // here when the own like is in the list but not shown. Until then every update inserts the
        // like at the front.
        for (PostLike l : mLikes) {
            if (l != null && l.getUser() != null && TextUtils.equals(l.getUser().getId(), mOwnUserId)) {
                containsSelf = true;
            }
        }
        if (!containsSelf) {
            mLikes.add(0, like);
        }

        // Copies the like's code onto the first entry with the same user id. When the like was
        // just inserted, that entry is index 0 itself.
        for (int i = 0; i < mLikes.size(); i++) {
            if (like.getUser() != null && TextUtils.equals(like.getUser().getId(), mLikes.get(i).getUser().getId())) {

                mLikes.get(i).setCode(like.getCode());
                break;
            }
        }


        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mLikes == null) {
            return 0;
        }
        // mRestCount is only refreshed here, so it holds a current value only after getCount has
        // run.
        mTotalCount = mLikes.size();
        if (mTotalCount > mMaxCount) {
            // All but the mMaxCount - 1 shown heads.
            mRestCount = mTotalCount - mMaxCount + 1;
            return mMaxCount;
        }
        return mLikes.size();
    }

    @Override
    public Object getItem(final int position) {
        if (mLikes == null || mLikes.size() == 0) {
            return null;
        }
        return mLikes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        if (view == null) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.post_praise_user_head_item, parent, false);
        }

        ImageView img = ViewHolderUtil.get(view, R.id.post_praise_user_head_image);
        ImageView imgType = ViewHolderUtil.get(view, R.id.post_praise_type_image);
        TextView restCountText = ViewHolderUtil.get(view, R.id.post_praise_user_head_text);

        final PostLike like = mLikes.get(position);


        if (like == null) {
            return view;
        }

        if (like.getUser() == null) {
            return view;
        }

        if (TextUtils.equals(like.getUser().getId(), mOwnUserId)) {
            containsSelf = true;
        }

        // Slots 0 to mMaxCount - 2 show an avatar and emoji, and so does the last slot when all
        // likes fit. Otherwise the last slot shows the remaining count, such as "6+". A reused view
        // gets the parts of its slot shown again.
        if (position < mMaxCount - 1 || mTotalCount <= mMaxCount) {

            img.setVisibility(View.VISIBLE);
            restCountText.setVisibility(View.GONE);
            PicassoUtil.display(like.getUser().getAvatar(), img);
            praiseTypeView(like.getCode(), imgType);

        } else {
            imgType.setImageDrawable(null);
            img.setVisibility(View.GONE);
            restCountText.setVisibility(View.VISIBLE);
            restCountText.setText(mRestCount + "+");
        }


        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, UserDetailActivity.class);
                intent.putExtra("userId", like.getUser().getId());
                // startActivity from a non-Activity Context needs FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });

        return view;
    }

    private void praiseTypeView(EmojiType code, ImageView imageView) {
        imageView.setImageResource(code.emojiImage());
    }
}
