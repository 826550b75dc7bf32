package com.welbezo.play.ui.search;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.welbezo.play.PlayTestCase;
import com.welbezo.play.R;
import com.welbezo.play.TestServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static com.welbezo.play.ui.UiTestUtil.count;
import static com.welbezo.play.ui.UiTestUtil.waitFor;

/**
 * The search screen against the server stand-in: each kind shows what matches the typed word.
 */
public class SearchTest extends PlayTestCase {

    /**
     * The texts of the shown rows under textId, once they are rows of that kind.
     */
    private static String texts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = (TextView) list.getChildAt(i).findViewById(textId);
            texts.add(text == null ? "?" : text.getText().toString());
        }
        return texts.toString();
    }

    @Test
    public void searchesToysTagsAndUsers() throws Exception {
        TestServer.signIn();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().visible().get();
        EditText query = (EditText) activity.findViewById(R.id.et_search);
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tab_layout);
        RecyclerView results = (RecyclerView) activity.findViewById(R.id.swipe_target);

        query.setText("ro");
        waitFor("two toys", () -> texts(results, R.id.tv_name).equals("[Tin Walker Robot, Brick Rover]"));

        // a word, then its kind: each kind's answers go to that kind's list only
        query.setText("mecha");
        tabs.getTabAt(1).select();
        waitFor("a tag", () -> texts(results, R.id.tv_tag_name).equals("[mecha kit]"));

        query.setText("leo");
        tabs.getTabAt(2).select();
        waitFor("a user", () -> texts(results, R.id.tv_nickname).equals("[Leo]"));

        query.setText("zzqx");
        waitFor("no users", () -> count(results) == 0);
    }
}
