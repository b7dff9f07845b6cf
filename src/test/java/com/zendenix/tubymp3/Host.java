package com.zendenix.tubymp3;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendenix.tubymp3.view.activity.SoundCloudActivity;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubs.SoundCloudServer;

/**
 * What the tests share: the SoundCloud stand-in, started once and named to the app through
 * SoundCloudBuilder's setting, the main screen opened and closed as the app does it, and ways to
 * wait for and read what the screen shows.
 */
public final class Host {

    private static SoundCloudServer api;
    private static final List<ActivityController<SoundCloudActivity>> opened = new ArrayList<>();

    private Host() {
    }

    public static void useSoundCloudStandIn() throws Exception {
        if (api == null) {
            api = new SoundCloudServer(Paths.get("stubs/catalogue.json"));
        }
        System.setProperty("soundcloud.api.v2", api.url());
    }

    /** Opens the main screen and waits until its list has loaded or failed to load. */
    public static SoundCloudActivity openMainScreen(Intent intent) throws Exception {
        ActivityController<SoundCloudActivity> controller =
                Robolectric.buildActivity(SoundCloudActivity.class, intent).setup();
        opened.add(controller);
        SoundCloudActivity activity = controller.get();
        waitFor(() -> !rows(activity).isEmpty() || snackbar(activity) != null);
        return activity;
    }

    /** Destroys every main screen that a test opened, so its presenters leave the EventBus. */
    public static void closeAll() {
        for (ActivityController<SoundCloudActivity> controller : opened) {
            controller.pause().stop().destroy();
        }
        opened.clear();
    }

    public static List<String> rows(SoundCloudActivity activity) {
        List<String> titles = new ArrayList<>();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        for (int i = 0; list != null && list.getVisibility() == View.VISIBLE && i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.track_title)).getText().toString());
        }
        return titles;
    }

    /** The text of the snackbar showing in the activity, or null. */
    public static String snackbar(SoundCloudActivity activity) {
        return snackbar(activity.getWindow().getDecorView());
    }

    /** The text of the snackbar showing under root, or null. */
    public static String snackbar(View root) {
        TextView text = find(root, com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    private static TextView find(View view, int id) {
        if (view.getId() == id) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met in 5 s");
        }
    }
}
