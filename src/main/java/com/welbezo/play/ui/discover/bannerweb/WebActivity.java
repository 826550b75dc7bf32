/*
 * Shows a web page whose URL comes in the starting intent, under a title bar and above a comment
 * bar. onCreate sets the layout, binds the view fields and then runs init, which builds the
 * repository chain and a WebPresenter by hand, wires click listeners and loads the page. Clicks
 * from the title bar and comment views go to onClick, which closes the screen or swaps the
 * collapsed comment row for the comment input bar.
 */
package com.welbezo.play.ui.discover.bannerweb;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welbezo.play.R;
import com.welbezo.play.model.PlayRepository;
import com.welbezo.play.model.local.PlayLocalDataSource;
import com.welbezo.play.model.remote.PlayRemoteDataSource;
import com.welbezo.play.model.service.PreferenceService;
import com.welbezo.play.ui.custom.CustomTitlebarLayout;

import javax.inject.Inject;

public class WebActivity extends AppCompatActivity implements WebContract.View, View.OnClickListener {

    /**
     * The banner's page URL, handed on by BannerFragment.
     */
    public static final String INTENT_KEY_URL = "url";

    @Inject
    WebPresenter mPresenter;

    @Bind(R.id.web_title)
    CustomTitlebarLayout webTitleBar;

    @Bind(R.id.web_wv)
    WebView webView;

    @Bind(R.id.web_commentBar)
    LinearLayout web_ll_commentBar;

    @Bind(R.id.web_et_comment)
    EditText ed_comment;

    @Bind(R.id.tv_submit)
    TextView tv_submit;

    @Bind(R.id.web_ll_show)
    LinearLayout web_ll_commentShow;

    @Bind(R.id.et_comment_show)
    EditText ed_commentShow;

    @Bind(R.id.iv_comment_show)
    ImageView iv_comment_show;

    @Bind(R.id.iv_like)
    ImageView iv_like;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // Binding must follow setContentView so the ids exist, and init must follow binding since
        // it reads the fields.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // One PreferenceService is shared by both data sources, which the repository then
        // combines; the presenter receives the repository and this activity as its view.
        PreferenceService preferenceService = new PreferenceService(this);
        PlayRemoteDataSource playRemoteDataSource = new PlayRemoteDataSource(preferenceService);
        PlayLocalDataSource playLocalDataSource = new PlayLocalDataSource(this, preferenceService);
        PlayRepository playRepository = new PlayRepository(playRemoteDataSource, playLocalDataSource);

        mPresenter = new WebPresenter(playRepository, this);

        //标题栏初始化
        webTitleBar.setRightImageResource(R.drawable.ic_share);
        webTitleBar.setOnLeftListener(this);
        webTitleBar.setOnRightListener(this);
        //点击底部评论input显示评论输入栏
        ed_commentShow.setOnClickListener(this);
        iv_comment_show.setOnClickListener(this);

        iv_like.setOnClickListener(this);

        tv_submit.setOnClickListener(this);

        webView.loadUrl(getIntent().getStringExtra(INTENT_KEY_URL));
    }

    @Override
    public void setPresenter(WebContract.Presenter presenter) {

    }

    @Override
    public void handleError(Throwable throwable) {
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id: the left_text id closes the screen, and both parts of the
        // collapsed comment row open the input bar.
        switch (view.getId()) {
            case R.id.left_text:
                finish();
                break;
            case R.id.et_comment_show:
            case R.id.iv_comment_show:
                // Showing the input bar and hiding the collapsed row together keeps just one of
                // the two on screen.
                web_ll_commentBar.setVisibility(View.VISIBLE);
                web_ll_commentShow.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
