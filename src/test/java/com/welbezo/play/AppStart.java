package com.welbezo.play;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.welbezo.play.app.PlayApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): does the host's part only. It starts the server stand-in, creates
 * PlayApplication from the manifest, launches the manifest's launcher activity and each activity that one opens, prints
 * which activity shows and saves the screen to target/app-start.png. Not a test: surefire runs it
 * only when named (-Dtest=AppStart).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends PlayTestCase {

    @Test
    public void start() throws Exception {
        System.out.println("Server stand-in at " + TestServer.start());
        PlayApplication application = (PlayApplication) RuntimeEnvironment.getApplication();
        System.out.println("Started " + application.getClass().getName() + ", repository "
                + application.getPlayRepositoryComponent().getPlayRepository());
        Intent intent = application.getPackageManager()
                .getLaunchIntentForPackage(application.getPackageName());
        Activity shown = null;
        while (intent != null) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            shown = Robolectric.buildActivity(type, intent).setup().visible().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Showing " + type.getName());
            intent = shadowOf(application).getNextStartedActivity();
        }
        View screen = shown.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(screen.getWidth(), 1),
                Math.max(screen.getHeight(), 1), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/app-start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved the screen to target/app-start.png");
    }
}
