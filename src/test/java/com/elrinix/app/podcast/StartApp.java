/*
 * Launches the app the way the launcher icon does and reports where it lands. It builds
 * LauncherActivity from a MAIN/LAUNCHER intent, then runs the main looper until the launcher
 * starts another activity or the round limit runs out. If an activity was started, it is built
 * from that intent. The run then prints the activity's class and its shown texts, and draws its
 * decor view into a PNG. The server rule runs for the whole class, and the host bind comes before
 * the first activity exists.
 */
package com.elrinix.app.podcast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elrinix.app.podcast.testing.PlayerServiceHost;
import com.elrinix.app.podcast.testing.StandInServer;
import com.elrinix.app.podcast.ui.home.LauncherActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as its launcher icon does, under Robolectric with App as the Application, against
 * the stand-in company API: prints the screen the launcher leads to and its visible texts, and
 * writes a screenshot of it to target/screenshots. Run by the README's start command; not a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * A class rule, so the server is up before start() runs and stays up until the class is done.
     */
    @ClassRule
    public static final StandInServer server = new StandInServer();

    @Test
    public void start() throws Exception {
        // Done before the launcher is built, so whatever it prepares is in place when the
        // launcher's own startup runs.
        PlayerServiceHost.bind();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();
        Intent next = null;
        // At most 200 rounds. Each round advances the main looper's clock by 100 ms and sleeps 20
        // ms of real time, so work on other threads can finish and post back. That gives about 20
        // s of looper time before giving up, and the loop stops at the first started activity.
        for (int i = 0; next == null && i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(launcher).getNextStartedActivity();
            if (next == null) {
                Thread.sleep(20);
            }
        }
        Activity screen = launcher;
        // With nothing started in time, the screen reported and drawn is the launcher itself.
        if (next != null) {
            // The next activity is built from its own intent, so it gets that intent's extras;
            // asSubclass throws if the named class is not an Activity.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
            // Runs what setup() posted, so the screen has settled before its texts and pixels are
            // read.
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = screen.getWindow().getDecorView();
        System.out.println("Activity reached: " + screen.getClass().getName());
        List<String> texts = new ArrayList<>();
        visibleTexts(root, texts);
        for (String text : texts) {
            System.out.println("  " + text);
        }
        File dir = new File("target/screenshots");
        dir.mkdirs();
        File png = new File(dir, screen.getClass().getSimpleName() + ".png");
        // createBitmap rejects a zero width or height, so an unmeasured 0×0 root still gets a 1×1
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * Depth-first, in child order. isShown() is false when the view or any ancestor is hidden, so
     * a hidden group's whole subtree is skipped.
     */
    private static void visibleTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText();
            // An empty EditText reports its hint in brackets, e.g. "[Search]". An empty view with
            // no hint, or one that is not an EditText, adds nothing.
            if (text.length() == 0 && view instanceof EditText && textView.getHint() != null) {
                texts.add("[" + textView.getHint() + "]");
            } else if (text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                visibleTexts(group.getChildAt(i), texts);
            }
        }
    }
}
