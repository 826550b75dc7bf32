/*
 * Serves the tag picker. It reads and writes the short history of chosen tags through the
 * repository, and it fetches hot tags, search results and newly created tags from the server,
 * handing each result to the view. Remote calls go through RxUtil.transferRemoteObservable, each
 * subscription is passed to addSubscription, and failures go to handleError. historyTags is shared
 * by saveHistoryTags and isContainTag, which both reload it from the repository first.
 */
package com.welbezo.play.ui.labels;

import android.util.Log;

import com.welbezo.play.model.PlayRepository;
import com.welbezo.play.model.datatype.Labels.CreateTags;
import com.welbezo.play.model.datatype.Labels.Datas;
import com.welbezo.play.model.datatype.Labels.Label;
import com.welbezo.play.model.datatype.Labels.LabelData;
import com.welbezo.play.model.datatype.Labels.NewTag;
import com.welbezo.play.ui.BaseObserver;
import com.welbezo.play.util.RxUtil;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public class LabelPresenter extends BaseObserver implements LabelContract.Presenter {

    public PlayRepository mPlayRepository;
    public LabelContract.View mview;

    private ArrayList<Label> historyTags;


    public LabelPresenter(PlayRepository playRepository,  LabelContract.View view) {
        mPlayRepository = playRepository;
        mview = view;
    }


    @Override
    public void start() {

    }

    @Override
    public void saveHistoryTags(Label tag) {


        // History tags are marked with type 2; hot tags get type 1 when fetched.
        tag.setType(2);
        historyTags =  mPlayRepository.getHistoryTags();
        if (historyTags!=null){

            // A tag already in history is neither moved to the front nor stored again.
            if (historyTags.contains(tag)){

                return;

            }else {

                // Keeps history at five: a list of five loses its last entry, then the new tag
                // goes in front, leaving five again.
                if (historyTags.size()>4)
                {

                    historyTags.remove(historyTags.size()-1);

                }
                historyTags.add(0,tag);

            }
        }else {
            // The first saved tag starts the list.
            historyTags = new ArrayList<Label>();

            historyTags.add(tag);

        }

        // The whole list is written back, including when it was just created.
        mPlayRepository.setHistoryTags(historyTags);

    }

    @Override
    public void fetchHistoryTags() {

        if (mPlayRepository.getHistoryTags()!=null){

            // The view is called within this method, not through a subscription.
            mview.displayHistoryTags(mPlayRepository.getHistoryTags());

        }

    }

    @Override
    public void fetchHotTags() {

        Observable<LabelData> fetchHotTagsRx = RxUtil.transferRemoteObservable(mPlayRepository.fetchHotTag());

        Subscription subscribe = fetchHotTagsRx.subscribe(new Action1<LabelData>() {
            @Override
            public void call(LabelData laberDatas) {

                Datas datas = laberDatas.getData();

                // An answer without a hot tags list shows none.
                if (laberDatas!=null&&datas.getHotTags()!=null){




                    if (datas.getHotTags()!=null&&datas.getHotTags().size()>0){


                        for (Label label : datas.getHotTags()){


                            label.setType(1);


                        }


                     }

                    // Only the first five hot tags are shown: with eight, subList(0, 5) passes
                    // entries 0 to 4.
                    if (datas.getHotTags().size()>5){

                        mview.displayHotTag(datas.getHotTags().subList(0,5));

                    }else {
                        mview.displayHotTag(datas.getHotTags());
                    }

                }

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

                  mview.handleError(throwable);

            }
        });

        addSubscription(subscribe);

    }

    @Override
    public boolean isContainTag(Label tag) {

        historyTags =  mPlayRepository.getHistoryTags();

        if (historyTags!=null){

            // Membership goes by Label's equals, as in saveHistoryTags.
            if (historyTags.contains(tag)){

               return true;
            }

        }
        return false;
    }

    @Override
    public void searchTags(final String tag) {

        // Called for each change to non-empty text; each answer replaces the shown list when it
        // arrives.
        Observable<LabelData> searchTags = RxUtil.transferRemoteObservable(mPlayRepository.fetchSearchTags(tag));

        Subscription subscribe = searchTags.subscribe(new Action1<LabelData>() {
            @Override
            public void call(LabelData laberDatas) {



                Log.e("==+",laberDatas.toString());
                Datas datas = laberDatas.getData();

                // With no search results, the typed text is offered as a new tag. It is created on
                // the server only when tapped (LabelActivity.onTagClick), not for every word typed.
                if (datas.getSearchResults().size()==0){

                    Label newTag = new Label();
                    // The text carries the 添加标签： prefix, which onTagClick removes before the tag
                    // is sent for creation.
                    newTag.setText("添加标签："+tag);
                    ArrayList<Label> addTag = new ArrayList<>();
                    addTag.add(newTag);
                    mview.displayHotTagEditChanges(addTag);

                }else {

                    mview.displayHotTagEditChanges(datas.getSearchResults());
                }


            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

                mview.handleError(throwable);

            }
        });

        addSubscription(subscribe);
    }

    /**
     * 创建标签
     * @param tag
     */
    public void creatTag(final String tag){


        NewTag newTag = new NewTag(tag);
         Observable<CreateTags> tags = RxUtil.transferRemoteObservable(mPlayRepository.creatTag(newTag));

        Subscription subscribe = tags.subscribe(new Action1<CreateTags>() {
            @Override
            public void call(CreateTags createTags) {
                Log.e("==",createTags.toString());


                ArrayList<Label> addTag = new ArrayList<>();
                // The created tag gets the same prefixed text as the offered one.
                // displayCreatedTag then puts it alone in the list and chooses it at position 0.
                createTags.getData().setText("添加标签："+tag);
                addTag.add(0,createTags.getData());
                mview.displayCreatedTag(addTag);

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

                mview.handleError(throwable);
            }
        });

        addSubscription(subscribe);
    }
}
