package com.welbezo.play;

import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * Base of the tests that run in the host. Robolectric creates PlayApplication anew for each test
 * while library classes keep their static state:
 * - PlayApplication sets Picasso's singleton, which Picasso allows once per process: each test
 *   gives it up when it ends.
 * - Each PlayApplication installs Bugly's crash handler for the whole JVM, handing on to the one
 *   before it; a second Bugly handler in that chain ends the process on any uncaught exception, a
 *   thread of an earlier test included. So each test starts with the JVM's own printing handler.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PlayTestCase {

    private static final Thread.UncaughtExceptionHandler PRINT = (thread, e) -> {
        System.err.print("Exception in thread \"" + thread.getName() + "\" ");
        e.printStackTrace();
    };

    @BeforeClass
    public static void useTheJvmsCrashHandler() {
        Thread.setDefaultUncaughtExceptionHandler(PRINT);
    }

    @After
    public void releasePicassoAndTheCrashHandler() throws Exception {
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        Thread.setDefaultUncaughtExceptionHandler(PRINT);
    }
}
