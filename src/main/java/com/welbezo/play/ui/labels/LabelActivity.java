/*
 * Runs a tag picker. The screen lists history tags and then hot tags, replaces them with server
 * search results as the user types, and returns the tapped tag to the caller. onCreate binds the
 * views, builds the presenter over remote and local data sources, then fills the list and attaches
 * the text listener. That order matters because init and the watcher need both the bound views and
 * mPresenter. The presenter pushes results back through the display methods, which change the
 * shared labels list and notify the adapter.
 */
package com.welbezo.play.ui.labels;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welbezo.play.R;
import com.welbezo.play.model.PlayRepository;
import com.welbezo.play.model.datatype.Labels.Label;
import com.welbezo.play.model.local.PlayLocalDataSource;
import com.welbezo.play.model.remote.PlayRemoteDataSource;
import com.welbezo.play.model.service.PreferenceService;
import com.welbezo.play.ui.labels.adapter.LabelAdapter;

import java.util.ArrayList;
import java.util.List;

public class LabelActivity extends AppCompatActivity implements LabelContract.View, LabelAdapter.OnTagClickListener {


    /**
     * Created in initPresenter; setPresenter can replace it, but only with a LabelPresenter, since
     * it casts.
     */
    LabelPresenter mPresenter;


    @Bind(R.id.search_lab_edit)
    EditText searchEditText;
    @Bind(R.id.cancel_search)
    ImageButton CancleSearch;

    @Bind(R.id.list_search)
    RecyclerView listSearch;

    /**
     * Made anew by each init and passed to a new LabelAdapter; the display methods change it and
     * then notify that adapter.
     */
    private ArrayList<Label> labels;

    private LabelAdapter labelAdapter;

    private LinearLayoutManager linearLayoutManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_label);
        ButterKnife.bind(this);
        initPresenter();
        init();
        // The watcher is attached after init, so its callbacks find labels and the adapter already
        // set up.
        addSearchTextListener();

    }



    // 添加监听事件
    private void addSearchTextListener() {
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                Log.e("===",s.toString());

                // Every change to a non-empty text starts a new search; clearing the field
                // rebuilds the list with history and hot tags.
                if (s.toString().length() > 0){

                    mPresenter.searchTags(s.toString());
                }else {
                    Log.e("==",s.toString());
                    labels.clear();
                    init();

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    private void init() {

        labels = new ArrayList<>();
        labelAdapter = new LabelAdapter(labels,this);
        labelAdapter.setOnTagClickListener(this);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        listSearch.setLayoutManager(linearLayoutManager);
        // init runs again each time the field is cleared: the divider is added once.
        if (listSearch.getItemDecorationCount() == 0) {
            listSearch.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        }
        listSearch.setAdapter(labelAdapter);
        /**
         * 获取数据
         */
        mPresenter.fetchHistoryTags();
        // fetchHistoryTags hands the stored history to displayHistoryTags within the call, so
        // history rows are already in the list when hot tags are appended.
        mPresenter.fetchHotTags();

        CancleSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes without setResult, so the caller gets no tag.
                finish();
            }
        });

    }





    private void initPresenter() {
        PreferenceService preferenceService = new PreferenceService(this);
        PlayRemoteDataSource playRemoteDataSource = new PlayRemoteDataSource(preferenceService);
        PlayLocalDataSource playLocalDataSource = new PlayLocalDataSource(this,preferenceService);
        PlayRepository playRepository = new PlayRepository(playRemoteDataSource,playLocalDataSource);
        mPresenter = new LabelPresenter(playRepository , this);

    }

    @Override
    public void setPresenter(LabelContract.Presenter presenter) {

      mPresenter = (LabelPresenter) presenter;
    }

    @Override
    public void handleError(Throwable error) {

        // Errors are only logged; the list keeps what it shows.
        Log.e("=","进入错误的方法"+error.getMessage());
    }

    @Override
    public void displayHotTag(List<Label> hotTags) {

        // Appends to the current list and does not replace it. Hot tags that come after a search
        // has started are not mixed into its results.
        if (searchEditText.getText().length() > 0) {
            return;
        }
        labels.addAll(hotTags);
        labelAdapter.notifyDataSetChanged();
    }

    @Override
    public void displayHotTagEditChanges(List<Label> tags) {

        // Replaces the shown list with search results, or with the typed text offered as a new tag.
        if (labels!=null){
            labels.clear();
            labels.addAll(tags);
            labelAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void displayCreatedTag(List<Label> tags) {

        // The tag created for the tapped text is shown and chosen.
        displayHotTagEditChanges(tags);
        onTagClick(0);
    }

    @Override
    public void displayHistoryTags(List<Label> labels) {
        // The parameter hides the field, so this.labels is the shown list; history is appended to
        // it, not swapped in.
        this.labels.addAll(labels);
        labelAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests still running end with the screen.
        mPresenter.end();
    }

    @Override
    public void onTagClick(int position) {

        Label label = labels.get(position);
        Log.e("===",label.getText());
        // The typed text offered as a new tag has no id yet: it is created on the server now, and
        // displayCreatedTag chooses it.
        if (label.getId() == null) {
            // For example, "添加标签：cats" becomes "cats" before it is sent for creation.
            mPresenter.creatTag(label.getText().replace("添加标签：",""));
            return;
        }
        // A tag that arrives here still carrying the prefix, as one shown by displayCreatedTag
        // can, has it removed before it is saved and returned.
        if (label.getText().startsWith("添加标签")){

            label.setText(label.getText().replace("添加标签：",""));

        }

        // The tag is stored in history first, then returned to the caller with RESULT_OK as a
        // Serializable extra under "tag", and the screen closes.
        mPresenter.saveHistoryTags(label);
        if (mPresenter.isContainTag(label)){

            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("tag",label);
            intent.putExtras(bundle);
            Log.e("===+",((Label)intent.getSerializableExtra("tag")).getText());
            setResult(RESULT_OK,intent);
        }else {

            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("tag",label);
            intent.putExtras(bundle);
            Log.e("===+",((Label)intent.getSerializableExtra("tag")).getText());
            setResult(RESULT_OK,intent);
        }
        finish();
    }
}
