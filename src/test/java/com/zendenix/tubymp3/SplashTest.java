/*
 * Launches Splash under Robolectric against a local config server fed from a temp file, then
 * checks where the launch leads: the main screen with ad extras, an update button pointing to the
 * store, or nothing. serve must run before the activity is built, because Splash sends its request
 * during setup. launch does both and then waits for the loading dialog to close, and stopServer
 * shuts the server after each test.
 */
package com.zendenix.tubymp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.zendenix.tubymp3.view.activity.SoundCloudActivity;
import com.zendenix.tubymp3.view.activity.Splash;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stubs.ConfigServer;

/**
 * Launch: Splash reads the config from the config stand-in and opens the main screen or offers
 * the update.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * Set by serve. ConfigServer binds the fixed port 18089, so each test's server must be stopped
     * before the next test can bind it.
     */
    private ConfigServer server;

    private void serve(String config) throws Exception {
        // The JSON goes into a new temp file, which ConfigServer rereads on every request.
        Path file = Files.createTempFile("config", ".json");
        Files.writeString(file, config);
        server = new ConfigServer(file);
    }

    private Splash launch(String config) throws Exception {
        serve(config);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // The loading dialog shown during setup closes once the answer has been handled, so
        // waiting on it hands the assertions a finished launch.
        Host.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return splash;
    }

    /**
     * Builds a one-entry answer in which only status varies: "ada" leads to the main screen, and
     * any other value, such as "update", shows the update button.
     */
    private static String config(String status) {
        return "{\"sfn\":[{\"new_apk\":\"com.example.newer\",\"status\":\"" + status
                + "\",\"statusdl\":\"1\",\"banner\":\"b-1\",\"inter\":\"i-1\"}]}";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void statusAdaOpensTheMainScreenWithTheAdExtras() throws Exception {
        Splash splash = launch(config("ada"));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SoundCloudActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("b-1", next.getStringExtra("banner"));
        assertEquals("i-1", next.getStringExtra("inter"));
        // On this path the update button stays hidden.
        assertEquals(View.GONE, splash.findViewById(R.id.button3).getVisibility());
    }

    @Test
    public void otherStatusOffersTheUpdateInTheStore() throws Exception {
        Splash splash = launch(config("update"));

        Button button = splash.findViewById(R.id.button3);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals("Update App", button.getText().toString());
        button.performClick();
        // The button opens the store page for the new_apk package named in the answer.
        assertEquals("market://details?id=com.example.newer", shadowOf(splash).getNextStartedActivity().getDataString());
    }

    @Test
    public void closingDuringTheRequestLeavesNoDialogToCrashOn() throws Exception {
        serve(config("update"));
        List<Runnable> requests = new ArrayList<>();
        // Background tasks are collected in the list instead of being run, so the config request
        // stays pending until the activity is gone.
        ShadowPausedAsyncTask.overrideExecutor(requests::add);
        ActivityController<Splash> closed = Robolectric.buildActivity(Splash.class).setup();
        Dialog loading = ShadowDialog.getLatestDialog();
        closed.pause().stop().destroy();
        assertFalse(loading.isShowing());

        // Runs the held request and drains the main looper, so its result reaches the destroyed
        // activity. The test passes only if this does not throw and the button is still made
        // visible.
        requests.get(0).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, closed.get().findViewById(R.id.button3).getVisibility());
    }

    @Test
    public void unreadableAnswerOpensNothing() throws Exception {
        // An empty sfn array leaves no entry to act on.
        Splash splash = launch("{\"sfn\":[]}");

        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(View.GONE, splash.findViewById(R.id.button3).getVisibility());
    }
}
