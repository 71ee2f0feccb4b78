package com.ds.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.norrenia.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app as a device would (the README's start command): the manifest's Application, then
 * its launcher activity. As the host it agrees to the notice and follows the started activities,
 * then starts it once more, writing a screenshot of each screen to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private int shot;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = open(launch);
        DialogFragment notice = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("");
        if (notice != null) {
            screenshot("notice", notice.getDialog().getWindow().getDecorView());
            notice.getDialog().findViewById(R.id.notice_yes).performClick();
        }
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            open(next);
        }
        // A second start: the home ad served on the first opens WelcomeAct, and the main tab shows the pop-up ad.
        open(launch);
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            open(next);
        }
        screenshot("pop-up", shadowOf(app).getLatestPopupWindow().getContentView().getRootView());
    }

    private Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        screenshot(type.getSimpleName(), activity.getWindow().getDecorView());
        return activity;
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    private void screenshot(String name, View view) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, ++shot + "-" + name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + shot + ": " + name);
    }
}
