/*
 * Runs as a JUnit test under Robolectric with native graphics. It starts both local servers from
 * the stubs folder, launches Splash, then steps real time and the main looper until Splash either
 * starts another activity or shows its button. A started activity is built from that intent and
 * its rows are printed, and the last screen is drawn into a PNG. The servers are stopped in
 * finally whatever happens.
 */
package com.zendenix.tubymp3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendenix.tubymp3.view.activity.Splash;

import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.ConfigServer;
import stubs.SoundCloudServer;

/**
 * Starts the app on its host, Robolectric, as the launcher would: the stand-in servers, then
 * Splash, then the screen that Splash opens. Prints what that screen shows and writes a
 * screenshot of it to target/screen.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Both paths are relative to the working directory.
        ConfigServer config = new ConfigServer(Paths.get("stubs/config.json"));
        SoundCloudServer api = new SoundCloudServer(Paths.get("stubs/catalogue.json"));
        // Set before Splash is built, so the screen it opens calls this server.
        System.setProperty("soundcloud.api.v2", api.url());
        try {
            Activity screen = Robolectric.buildActivity(Splash.class).setup().get();
            View button = screen.findViewById(R.id.button3);
            Intent next = null;
            // Runs up to 300 steps of 10 ms, about three seconds, and stops early once an activity
            // has been started or the button shows.
            for (int i = 0; i < 300 && next == null && button.getVisibility() != View.VISIBLE; i++) {
                run(10);
                next = shadowOf(screen).getNextStartedActivity();
            }
            if (next == null) {
                System.out.println("Splash stays, showing: " + ((TextView) button).getText());
            } else {
                System.out.println("Splash opened " + next.getComponent().getShortClassName());
                // The class is loaded by name from the intent's component and built with that
                // intent, so its extras reach the new screen.
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
                RecyclerView list = screen.findViewById(R.id.recyclerview);
                for (int i = 0; i < 300 && list.getChildCount() == 0; i++) {
                    run(10);
                }
                // One more second, 100 steps, lets work queued after the first rows finish before
                // they are read and drawn.
                run(1000);
                System.out.println("Main screen rows:");
                for (int i = 0; i < list.getChildCount(); i++) {
                    View row = list.getChildAt(i);
                    System.out.println("  " + ((TextView) row.findViewById(R.id.track_title)).getText()
                            + " | " + ((TextView) row.findViewById(R.id.user_name)).getText()
                            + " | " + ((TextView) row.findViewById(R.id.duration)).getText()
                            + " | likes " + ((TextView) row.findViewById(R.id.favorites)).getText());
                }
            }
            View root = screen.getWindow().getDecorView();
            // The bitmap is sized from the decor view as laid out, and NATIVE graphics mode makes
            // draw produce real pixels.
            Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(shot));
            // The target folder must already exist.
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/screen.png");
        } finally {
            config.stop();
            api.stop();
        }
    }

    /**
     * Each 10 ms step sleeps in real time so server and network threads can progress, then
     * advances the main looper by the same amount. A millis value below 10 runs no step.
     */
    private static void run(int millis) throws InterruptedException {
        for (int i = 0; i < millis / 10; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }
}
