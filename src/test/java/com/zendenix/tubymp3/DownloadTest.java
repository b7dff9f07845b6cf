/*
 * Drives downloads from the list fragment's tap handler to the file copied into the public
 * Downloads folder. Each test opens the main screen against the local catalogue server, taps rows
 * through onDownloadClicked, and checks the toast and the request that Robolectric's
 * DownloadManager records. That DownloadManager writes no file, so a test writes the bytes where
 * the request points and then sends ACTION_DOWNLOAD_COMPLETE with the request's id itself.
 */
package com.zendenix.tubymp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Intent;

import com.google.gson.Gson;
import com.zendenix.tubymp3.data.Track;
import com.zendenix.tubymp3.reciever.DownloadBroadcastReceiver;
import com.zendenix.tubymp3.utils.DownloadHandler;
import com.zendenix.tubymp3.view.activity.SoundCloudActivity;
import com.zendenix.tubymp3.view.fragment.SoundCloudFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/**
 * A download from the list's tap handler through DownloadManager to the copy in the public
 * Downloads folder and the message.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    private SoundCloudActivity activity;
    private SoundCloudFragment list;

    @Before
    public void openMainScreen() throws Exception {
        Host.useSoundCloudStandIn();
        activity = Host.openMainScreen(new Intent());
        // The pager has only one page, so fragment 0 is the list.
        list = (SoundCloudFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    @After
    public void close() {
        Host.closeAll();
    }

    @Test
    public void downloadGoesFromTheTapToTheCopiedFileAndTheMessage() throws Exception {
        // Row 1 of the loaded catalogue, whose track the request below names.
        list.onDownloadClicked(1);
        Host.waitFor(() -> "Downloading..".equals(ShadowToast.getTextOfLatestToast()));
        ShadowDownloadManager manager = shadowOf(activity.getSystemService(DownloadManager.class));
        assertEquals(1, manager.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(manager.getRequest(0));
        assertEquals("https://api.soundcloud.com/tracks/1001/stream?client_id=YOUR_CLIENT_ID", request.getUri().toString());
        assertEquals("Moonlight Sonata Reimagined", request.getTitle().toString());
        File downloaded = DownloadHandler.getSrcDownloadedFile(activity, "Moonlight Sonata Reimagined");
        // The request saves into the app's source file for that title, the same path
        // getSrcDownloadedFile gives.
        assertEquals(downloaded.getPath(), request.getDestination().getPath());

        // Three bytes, so the copy's length below shows that the content, not just the name, was
        // copied.
        Files.write(downloaded.toPath(), new byte[] {1, 2, 3});
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, request.getId()));
        Host.waitFor(() -> "Downloaded Moonlight Sonata Reimagined.mp3".equals(Host.snackbar(activity)));
        File copy = DownloadHandler.getDstDownloadedFile("Moonlight Sonata Reimagined");
        // The copy lands in the public Downloads folder rather than beside the source file.
        assertTrue(copy.getPath().contains("Download"));
        assertEquals(3, Files.readAllBytes(copy.toPath()).length);
    }

    @Test
    public void finishedDownloadIsCopiedUnderItsOwnTitleWhileAnotherRuns() throws Exception {
        // Row 0 is requested first and row 1 second, so request 0 belongs to Late Night Etude
        // while row 1's download is still pending.
        list.onDownloadClicked(0);
        list.onDownloadClicked(1);
        ShadowDownloadManager manager = shadowOf(activity.getSystemService(DownloadManager.class));
        // Requests can reach the DownloadManager after the taps return, so the test waits for
        // both.
        Host.waitFor(() -> manager.getRequestCount() == 2);
        Files.write(DownloadHandler.getSrcDownloadedFile(activity, "Late Night Etude").toPath(), new byte[] {1});

        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, shadowOf(manager.getRequest(0)).getId()));
        Host.waitFor(() -> "Downloaded Late Night Etude.mp3".equals(Host.snackbar(activity)));
        assertTrue(DownloadHandler.getDstDownloadedFile("Late Night Etude").exists());
    }

    @Test
    public void downloadThatEndsInAProcessWithNoScreenIsStillCopied() throws Exception {
        list.onDownloadClicked(0);
        ShadowDownloadManager manager = shadowOf(activity.getSystemService(DownloadManager.class));
        Host.waitFor(() -> manager.getRequestCount() == 1);
        Files.write(DownloadHandler.getSrcDownloadedFile(activity, "Late Night Etude").toPath(), new byte[] {1});
        // Destroying the screen and clearing the listener leaves no activity to report to.
        Host.closeAll();
        DownloadBroadcastReceiver.setListener(null); // as in a process started for the broadcast

        // Sent through the application context because no activity is left; the copy must still
        // appear, with no snackbar to wait for.
        activity.getApplicationContext().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, shadowOf(manager.getRequest(0)).getId()));
        Host.waitFor(() -> DownloadHandler.getDstDownloadedFile("Late Night Etude").exists());
    }

    @Test
    public void requestThatCannotBeMadeReportsTheFailure() throws Exception {
        // A track whose stream address uses the file scheme, so no download request can be made
        // for it.
        Track unreachable = new Gson().fromJson("{\"title\":\"Local\",\"uri\":\"file:///tracks/1\",\"user\":{\"username\":\"me\"}}", Track.class);
        // Hands the list this single track as a search result, so it becomes row 0.
        list.soundCloudSuccessCallback(Collections.singletonList(unreachable));

        list.onDownloadClicked(0);
        Host.waitFor(() -> "Downloading failed..".equals(ShadowToast.getTextOfLatestToast()));
        // The failure is reported without any request reaching the DownloadManager.
        assertEquals(0, shadowOf(activity.getSystemService(DownloadManager.class)).getRequestCount());
    }
}
