/*
 * Starts MainActivity signed in and checks its four-tab bar against the ViewPager: clicking each
 * tab shows its page, and only the current tab's image is selected and its text drawn in the
 * selected color. A page change set on the pager must move the highlight too, and the publish
 * button must open PickActivity. Three id arrays hold the button, image and text of each tab in
 * page order.
 */
package com.welbezo.play.ui.main;

import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.welbezo.photopicker.ui.PickActivity;
import com.welbezo.play.PlayTestCase;
import com.welbezo.play.R;
import com.welbezo.play.TestServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen, signed in against the server stand-in: its tabs, pages and publish button.
 */
public class MainScreenTest extends PlayTestCase {

    /**
     * Index-aligned with the pager's pages: entry i of each array belongs to page i.
     */
    private static final int[] BUTTONS = {R.id.homepage_fragment_button, R.id.disconver_fragment_button,
            R.id.message_fragment_button, R.id.profile_fragment_button};
    private static final int[] IMAGES = {R.id.homepage_fragment_image, R.id.discover_fragment_image,
            R.id.message_fragment_image, R.id.profile_fragment_image};
    private static final int[] TEXTS = {R.id.homepage_fragment_text, R.id.discover_fragment_text,
            R.id.message_fragment_text, R.id.profile_fragment_text};

    private MainActivity mActivity;

    @Test
    public void tabsSwitchPagesWithTheirTabHighlighted() throws Exception {
        TestServer.signIn();
        mActivity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ViewPager pager = mActivity.findViewById(R.id.main_fragment_viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        assertHighlighted(0);

        // Visits tabs 1 to 3 and then returns to 0, so every tab both gains and loses the
        // highlight.
        for (int tab : new int[]{1, 2, 3, 0}) {
            mActivity.findViewById(BUTTONS[tab]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tab, pager.getCurrentItem());
            assertHighlighted(tab);
        }
        pager.setCurrentItem(2, true); // where a swipe ends
        shadowOf(Looper.getMainLooper()).idle();
        assertHighlighted(2);

        mActivity.findViewById(R.id.video_activity_button).performClick();
        assertEquals(PickActivity.class.getName(),
                shadowOf(mActivity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * For each of the four tabs, the image is selected and the text uses the selected color only
     * when it is the given tab; every other tab must use the normal color.
     */
    private void assertHighlighted(int tab) {
        for (int i = 0; i < 4; i++) {
            assertEquals("tab " + i, i == tab, mActivity.findViewById(IMAGES[i]).isSelected());
            int color = ContextCompat.getColor(mActivity, i == tab ? R.color.tabbar_sel_color : R.color.tabbar_nor_color);
            assertEquals("tab " + i, color, ((TextView) mActivity.findViewById(TEXTS[i])).getCurrentTextColor());
        }
    }
}
