/*
 * Opens the main screen through Host against a local SoundCloud server and checks the list it
 * fills: the default rows with their fields and artwork, an empty genre, a failed call, and
 * keyword search from the icon and from the keyboard. Host.useSoundCloudStandIn runs before each
 * test and Host.closeAll after it. Rows are compared through Host.rows as titles in screen order.
 */
package com.zendenix.tubymp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendenix.tubymp3.event.EventGenreController;
import com.zendenix.tubymp3.view.activity.SoundCloudActivity;

import java.net.ServerSocket;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The genre list and the keyword search, served by the SoundCloud stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackListTest {

    @Before
    public void standIn() throws Exception {
        Host.useSoundCloudStandIn();
    }

    @After
    public void close() {
        Host.closeAll();
    }

    @Test
    public void defaultGenreListShowsTrendingPianoRows() throws Exception {
        // With an empty Intent the screen loads its default list, and these three rows are
        // expected in exactly this order.
        SoundCloudActivity activity = Host.openMainScreen(new Intent());

        assertEquals(Arrays.asList("Late Night Etude", "Moonlight Sonata Reimagined", "Rain on the Keys"), Host.rows(activity));
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        View first = list.getChildAt(0);
        assertEquals("240", ((TextView) first.findViewById(R.id.favorites)).getText().toString());
        // Duration is shown as hours, minutes and seconds, two digits each.
        assertEquals("01:02:05", ((TextView) first.findViewById(R.id.duration)).getText().toString());
        assertEquals("Clara Keys", ((TextView) first.findViewById(R.id.user_name)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar1).getVisibility());
        // The third row is expected to keep the launcher icon, while the first row's artwork
        // replaces it once loaded.
        ImageView noArtwork = list.getChildAt(2).findViewById(R.id.user_profile_image_inner);
        assertEquals(R.mipmap.ic_launcher, shadowOf(noArtwork.getDrawable()).getCreatedFromResId());
        ImageView artwork = first.findViewById(R.id.user_profile_image_inner);
        // Artwork arrives asynchronously, so the test waits for a drawable before comparing its
        // resource.
        Host.waitFor(() -> artwork.getDrawable() != null);
        assertNotEquals(R.mipmap.ic_launcher, shadowOf(artwork.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void genreWithNoTracksShowsTheNoResultText() throws Exception {
        SoundCloudActivity activity = Host.openMainScreen(new Intent());
        // Posting on the default EventBus makes the screen load the metal genre, and the test
        // expects the server to return no tracks for it.
        EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:metal"));
        View noResult = activity.findViewById(R.id.no_search_result);

        Host.waitFor(() -> noResult.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.recyclerview).getVisibility());
    }

    @Test
    public void failedCallShowsTheErrorSnackbar() throws Exception {
        // Port 0 picks a free port, and the socket closes when the block ends. The API property
        // therefore points at a port with no listener, and the call fails.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("soundcloud.api.v2", "http://127.0.0.1:" + closed.getLocalPort());
        }
        SoundCloudActivity activity = Host.openMainScreen(new Intent());

        assertEquals("Sound cloud error", Host.snackbar(activity));
    }

    @Test
    public void keywordSearchFromIconAndKeyboardShowsMatches() throws Exception {
        SoundCloudActivity activity = Host.openMainScreen(new Intent());
        EditText search = activity.findViewById(R.id.edit_text_search);
        InputMethodManager keyboard = activity.getSystemService(InputMethodManager.class);
        // The keyboard is shown first so that the search can be seen to hide it.
        keyboard.showSoftInput(search, 0);

        // The keyword is upper case. The server matches title or user name while ignoring case, so
        // this still finds tracks.
        search.setText("CLARA");
        activity.findViewById(R.id.search_image).performClick();
        // Checked straight after the click, before any answer arrives: the progress bar shows and
        // the soft keyboard is already hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar1).getVisibility());
        assertEquals(false, shadowOf(keyboard).isSoftInputVisible());
        Host.waitFor(() -> Host.rows(activity).size() == 2);
        // Search results follow catalogue order, not the order of the default list.
        assertEquals(Arrays.asList("Moonlight Sonata Reimagined", "Late Night Etude"), Host.rows(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar1).getVisibility());

        search.setText("volt");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The previous result also had two rows, so the wait keys on a new title rather than on
        // the row count.
        Host.waitFor(() -> Host.rows(activity).contains("Neon Pulse"));
        assertEquals(Arrays.asList("Neon Pulse", "Deep Current"), Host.rows(activity));
    }
}
