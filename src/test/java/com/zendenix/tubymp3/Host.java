package com.zendenix.tubymp3;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.SoundCloudServer;

/**
 * What the tests share: the SoundCloud stand-in, started once and named to the app through
 * SoundCloudBuilder's setting, and a wait that runs the main looper until a condition holds.
 */
public final class Host {

    private static SoundCloudServer api;

    private Host() {
    }

    public static void useSoundCloudStandIn() throws Exception {
        if (api == null) {
            api = new SoundCloudServer(Paths.get("stubs/catalogue.json"));
        }
        System.setProperty("soundcloud.api.v2", api.url());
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
