/*
 * Launches one screen under Robolectric and records what it shows. The "screen" property picks
 * GameActivity, or MrActivity when it is "mr". For MrActivity, a local SentenceServer is started
 * and the static DataFetcher.baseUrl is pointed at it before the activity is built, because the
 * screen's fetch starts when the activity is created. After setup, the test waits for MrActivity's
 * loading dialog field to clear and idles the main looper. It then walks the decor view for texts
 * and draws that view into a PNG.
 */
package com.selvonia.pwp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import static org.robolectric.Shadows.shadowOf;

import com.selvonia.pwp.activity.GameActivity;
import com.selvonia.pwp.activity.MrActivity;
import com.selvonia.pwp.data.DataFetcher;
import com.selvonia.pwp.server.SentenceServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric: opens the screen named by -Dscreen (game or mr) as the
 * launcher does, prints the texts it shows and saves a picture of it in target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Any value other than "mr" still opens GameActivity but names the picture after the
        // value: -Dscreen=foo opens GameActivity and writes target/foo.png.
        String screen = System.getProperty("screen", "game");
        Class<? extends Activity> screenClass = GameActivity.class;
        if ("mr".equals(screen)) {
            // The sentence server's stand-in answers on this machine.
            SentenceServer server = new SentenceServer(0);
            DataFetcher.baseUrl = server.localUrl(DataFetcher.baseUrl);
            screenClass = MrActivity.class;
        }

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), screenClass);
        // setup() takes the activity through create, start, resume and visible, so the layout is
        // measured before the decor view is drawn.
        Activity activity = Robolectric.buildActivity(screenClass, launch).setup().get();

        if (activity instanceof MrActivity) {
            // pd stays non-null until the fetch's answer has been handled on the main looper,
            // which only runs when idled here; the wait gives up after 500 passes of 20 ms, about
            // 10 s, without failing.
            for (int i = 0; i < 500 && ((MrActivity) activity).pd != null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        // Runs whatever setup posted to the main looper, so the texts and picture reflect the
        // settled screen.
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        System.out.println("== " + screenClass.getSimpleName());
        printTexts(root);
        // Under the native graphics mode the canvas draws real pixels, sized from the measured
        // decor view.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The path is relative to the working directory, so the target folder must already exist
        // or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/" + screen + ".png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture: target/" + screen + ".png");
    }

    /**
     * Prints in depth-first pre-order and skips views whose text is empty; subclasses of TextView
     * such as buttons print too.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
