/*
 * Inflates a comment input bar, made of an edit field and an OK text, into this RelativeLayout and
 * reports what happens to one OnEditListener. Typing calls afterTextChanged with the Editable and
 * the text last seen by onTextChanged. Tapping the OK text calls onComplete with the current text,
 * and a click on the layout itself calls onCancel. requestFocusd shows the keyboard after a 100 ms
 * delay, and hideSoftInput clears focus and hides it.
 */
package com.welbezo.play.ui.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welbezo.play.R;
import com.welbezo.play.old.utils.InputMethodUtil;

public class CommentInputLayout extends RelativeLayout {

    private View mInputLayout;
    private EditText mInputEdit;
    private TextView mOkText;
    private String mSrcText;

    public CommentInputLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public CommentInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommentInputLayout(Context context) {
        super(context);
        init();
    }

    private void init() {
        // This layout is the inflation root, so the children exist before the findViewById calls
        // below. Every constructor runs init.
        LayoutInflater.from(getContext()).inflate(R.layout.comment_input_layout, this);
        mInputEdit = (EditText) findViewById(R.id.input_edit);
        mOkText = (TextView) findViewById(R.id.input_ok_text);
        mInputLayout = findViewById(R.id.input_layout);
        mOkText.setEnabled(true);
        initListener();
    }

    /**
     * Only posts a message 100 ms ahead. The focus, keyboard and caret steps run later in
     * mHandler.
     */
    public void requestFocusd() {
        mHandler.sendEmptyMessageDelayed(0, 100);
    }

    /**
     * Acts on every message whatever its what value. Each one focuses the field, shows the
     * keyboard and puts the caret after the last character.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mInputEdit.requestFocus();
            InputMethodUtil.showInput(getContext(), mInputEdit);
            mInputEdit.setSelection(mInputEdit.getText().length());
        }
    };

    public void hideSoftInput() {
        mInputEdit.clearFocus();
        InputMethodUtil.hiddenInput(getContext(), mInputEdit);
    }


    private OnEditListener mOnEditListener;


    private void initListener() {
        mInputEdit.addTextChangedListener(new TextWatcher() {

            // Holds the sequence last passed to onTextChanged, which is handed on with the
            // Editable to afterTextChanged. It is null until the first change.
            private CharSequence lastText = null;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                lastText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mOnEditListener != null)
                    mOnEditListener.afterTextChanged(s, lastText);
            }
        });

        mOkText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnEditListener != null)
                    mOnEditListener.onComplete(mInputEdit.getText().toString());
            }
        });

        // A click on this layout itself, not on a child that takes the click, counts as cancel.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnEditListener != null)
                    mOnEditListener.onCancel();
            }
        });
    }

    public void setText(String text) {
        // A null text is stored and shown as an empty string. Setting text also fires the
        // TextWatcher, so a registered listener gets afterTextChanged for it.
        if (text == null) text = "";
        mSrcText = text;
        mInputEdit.setText(text);
    }


    /**
     * Only one listener is kept, and a later call replaces it. Passing null turns off every
     * callback, because each call site checks for null.
     */
    public void setOnEditListener(OnEditListener listener) {
        mOnEditListener = listener;
    }

    public interface OnEditListener {

        void afterTextChanged(Editable editable, CharSequence lastText);

        void onCancel();

        void onComplete(String string);
    }
}
