package com.welbezo.play;

import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * Base of the tests that run in the host. Robolectric creates PlayApplication anew for each test
 * while library classes keep their static state, and PlayApplication sets Picasso's singleton,
 * which Picasso allows once per process: each test gives it up when it ends.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PlayTestCase {

    @After
    public void releasePicasso() throws Exception {
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }
}
