/*
 * Exercises the main screen end to end under Robolectric against the local catalogue server. It
 * covers choosing a category and genre in the picker, playing a tapped row through the play bar
 * until the screen is destroyed, a tap on a row during rebinding, the drawer's sign-up dialog, and
 * the deep link. Dialogs are reached through DialogHandler's static fields. Each test's screens
 * are closed afterwards, so presenters and the shared player do not leak into the next test.
 */
package com.zendenix.tubymp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.zendenix.tubymp3.data.MediaPlayerSingleton;
import com.zendenix.tubymp3.event.EventDialogController;
import com.zendenix.tubymp3.utils.DialogHandler;
import com.zendenix.tubymp3.view.activity.SoundCloudActivity;

import java.time.Duration;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The main screen's genre picker, playback with the play bar, drawer with the sign-up dialog and
 * deep link.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void standIn() throws Exception {
        Host.useSoundCloudStandIn();
    }

    @After
    public void close() {
        Host.closeAll();
    }

    @Test
    public void genrePickerLoadsTheTappedGenreInTheChosenCategory() throws Exception {
        SoundCloudActivity activity = Host.openMainScreen(new Intent());
        activity.findViewById(R.id.genre_tab_layout).performClick();
        // The picker is a static field on DialogHandler, not a child of the activity's views, so
        // it is read from there.
        Dialog dialog = DialogHandler.genreDialog;
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.top).performClick();
        // A category tap is confirmed with a snackbar inside the dialog; the list is loaded by the
        // genre tap that follows.
        Host.waitFor(() -> "Top Hits".equals(Host.snackbar(dialog.getWindow().getDecorView())));
        dialog.findViewById(R.id.piano_genre).performClick();
        // The spinner shows as soon as the genre is tapped and is gone once the rows arrive.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar1).getVisibility());
        // Waits on the first title, since the rows from the opening load stay on screen until the
        // new ones replace them.
        Host.waitFor(() -> Host.rows(activity).get(0).equals("Rain on the Keys"));
        assertEquals(Arrays.asList("Rain on the Keys", "Moonlight Sonata Reimagined", "Late Night Etude"), Host.rows(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar1).getVisibility());

        dialog.findViewById(R.id.trending).performClick();
        // Changing the category and then tapping a genre loads that pair's tracks.
        dialog.findViewById(R.id.all_audio_genre).performClick();
        Host.waitFor(() -> Host.rows(activity).get(0).equals("Morning Market Brief"));
        assertEquals(Arrays.asList("Morning Market Brief", "Open Mic Disasters", "How Stars Are Born"), Host.rows(activity));
    }

    @Test
    public void tappedRowPlaysInThePlayBarUntilTheActivityEnds() throws Exception {
        // Tells ShadowMediaPlayer that this stream lasts 185000 ms and takes 100 ms to prepare.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://api.soundcloud.com/tracks/1002/stream?client_id=YOUR_SOUNDCLOUD_CLIENT_ID"),
                new ShadowMediaPlayer.MediaInfo(185000, 100));
        SoundCloudActivity activity = Host.openMainScreen(new Intent());
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        ImageView control = activity.findViewById(R.id.play_bar_control);

        // Row 2 is expected to be the track whose stream was registered above; it has no artwork,
        // hence the launcher icon.
        list.getChildAt(2).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.play_bar).getVisibility());
        assertEquals("Rain on the Keys", ((TextView) activity.findViewById(R.id.play_bar_title)).getText().toString());
        assertEquals(R.mipmap.ic_launcher, shadowOf(((ImageView) activity.findViewById(R.id.play_bar_image)).getDrawable()).getCreatedFromResId());
        // Before preparation the control ignores the tap, so the icon is still play.
        control.performClick();
        assertEquals(android.R.drawable.ic_media_play, shadowOf(control.getDrawable()).getCreatedFromResId());
        // Preparation starts playback by itself and shows pause; the duration reads 03:05 because
        // 185000 ms is 185 s.
        Host.waitFor(() -> SoundCloudActivity.isMediaPlayerPrepared);
        MediaPlayer player = MediaPlayerSingleton.getInstance();
        assertTrue(player.isPlaying());
        assertEquals(android.R.drawable.ic_media_pause, shadowOf(control.getDrawable()).getCreatedFromResId());
        assertEquals("03:05", ((TextView) activity.findViewById(R.id.play_bar_duration)).getText().toString());

        control.performClick();
        assertFalse(player.isPlaying());
        assertEquals(android.R.drawable.ic_media_play, shadowOf(control.getDrawable()).getCreatedFromResId());
        control.performClick();
        assertTrue(player.isPlaying());
        // Advancing the main looper by the full 185000 ms runs the track to its end, and
        // completion turns the icon back to play.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(185000));
        assertEquals(android.R.drawable.ic_media_play, shadowOf(control.getDrawable()).getCreatedFromResId());

        // Fires the error listener by hand with an unknown error and a buffering extra; the test
        // expects a snackbar and the extra's name in the log.
        shadowOf(player).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_INFO_BUFFERING_START);
        Host.waitFor(() -> "Media player error".equals(Host.snackbar(activity)));
        assertEquals("MEDIA_INFO_BUFFERING_START", ShadowLog.getLogsForTag("Streaming Media").get(1).msg);

        Host.closeAll();
        // Destroying the screen must release the singleton, leaving it in END, so the next
        // getInstance builds a fresh player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertNotSame(player, MediaPlayerSingleton.getInstance());
    }

    @Test
    public void rowTappedWhileTheListIsReboundPlaysNothing() throws Exception {
        SoundCloudActivity activity = Host.openMainScreen(new Intent());
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        View row = list.getChildAt(0);

        // After notifyDataSetChanged and before the next layout pass the row has no known adapter
        // position; a tap then must not open the play bar.
        list.getAdapter().notifyDataSetChanged();
        row.performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.play_bar).getVisibility());
    }

    /**
     * Records the last account the sign-up dialog posts; public, because EventBus calls only
     * public subscriber methods.
     */
    public static class Registrations {
        EventDialogController.onRegisterAccount account;

        @Subscribe
        public void onEvent(EventDialogController.onRegisterAccount event) {
            account = event;
        }
    }

    @Test
    public void drawerSignUpPostsTheAccountOnlyWhenBothFieldsAreFilled() throws Exception {
        SoundCloudActivity activity = Host.openMainScreen(new Intent());
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        activity.findViewById(R.id.menu).performClick();
        Host.waitFor(() -> {
            drawer.computeScroll(); // what each drawn frame does while the drawer slides
            return drawer.isDrawerOpen(GravityCompat.START);
        });
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.sign_up, 0);
        Dialog dialog = DialogHandler.signUpDialog;
        assertTrue(dialog.isShowing());
        Registrations registrations = new Registrations();
        EventBus.getDefault().register(registrations);
        try {
            // With both fields empty the dialog stays open, warns inside itself and posts no
            // account.
            dialog.findViewById(R.id.signup_btn).performClick();
            Host.waitFor(() -> "Empty.".equals(Host.snackbar(dialog.getWindow().getDecorView())));
            assertTrue(dialog.isShowing());
            assertNull(registrations.account);

            ((EditText) dialog.findViewById(R.id.email_field)).setText("ada@example.org");
            EditText password = dialog.findViewById(R.id.password_field);
            password.setText("s3cret");
            // The keyboard's done action on the password field submits like the button; with both
            // fields filled the dialog closes and the account event carries them.
            password.onEditorAction(EditorInfo.IME_ACTION_DONE);
            assertFalse(dialog.isShowing());
            assertEquals("ada@example.org", registrations.account.email);
            assertEquals("s3cret", registrations.account.password);
        } finally {
            // Unregistered in finally, so a failed assertion does not leave the subscriber on the
            // default EventBus for later tests.
            EventBus.getDefault().unregister(registrations);
        }
    }

    @Test
    public void deepLinkReachesTheListOnlyWhenOpenedWithOne() throws Exception {
        SoundCloudActivity plain = Host.openMainScreen(new Intent());
        // Without a link in the intent no snackbar appears.
        assertNull(Host.snackbar(plain));

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://soundcloud.com/clara-keys/late-night-etude"));
        // The manifest must route a VIEW intent for this web address to SoundCloudActivity.
        assertEquals(SoundCloudActivity.class.getName(),
                plain.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        SoundCloudActivity linked = Host.openMainScreen(link);
        // The link posted by postDeepLink reaches the list, and the test expects a snackbar on the
        // linked screen in answer.
        Host.waitFor(() -> "Hello from FireBase Invites".equals(Host.snackbar(linked)));
    }
}
