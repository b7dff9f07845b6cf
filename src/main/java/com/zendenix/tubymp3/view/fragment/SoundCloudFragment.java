/*
 * Shows a list of tracks fetched by the injected presenter, and turns list clicks into playback or
 * download requests, reporting results as snackbars and toasts. onCreate injects the presenter
 * through the host SoundCloudActivity's component and then registers this fragment as the
 * presenter's panel. onCreateView binds the views, builds the adapters and starts the first genre
 * search. The presenter answers through the panel callbacks, and a successful search reaches
 * renderSongs, which fills the list or shows the no-result text. The genre category is held in a
 * static field, so a category set through loadGenreCategory is shared by every instance and
 * applies to later searches.
 */
package com.zendenix.tubymp3.view.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import jp.wasabeef.recyclerview.adapters.AnimationAdapter;
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;
import com.zendenix.tubymp3.data.Track;
import com.zendenix.tubymp3.presenter.SoundCloudFragmentPresenter;
import com.zendenix.tubymp3.R;
import com.zendenix.tubymp3.view.activity.SoundCloudActivity;
import com.zendenix.tubymp3.view.adapter.SoundCloudAdapter;
import com.zendenix.tubymp3.view.panel.SoundCloudFragmentPanel;

import java.util.List;

import javax.inject.Inject;

public class SoundCloudFragment extends Fragment implements SoundCloudFragmentPanel, SoundCloudAdapter.RecyclerClickListener {

    private static final String TAG = "SoundCloudFragment";
    @Inject
    SoundCloudFragmentPresenter presenter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.no_search_result)
    TextView noResultText;
    private SoundCloudAdapter adapter;
    private AnimationAdapter animAdapter;
    private List<Track> songs;
    /**
     * Static, so the value outlives fragment recreation and is shared by all instances; it starts
     * as "trending" and is sent with every genre search.
     */
    private static String genreCategory = "trending";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run first, because initialPresenter dereferences the injected presenter.
        initialInjector();
        initialPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sound_cloud, container, false);
        // Assigns recyclerView and noResultText, which renderSongs needs once search results
        // arrive.
        ButterKnife.bind(this, view);
        initialAdapter();
        initialView();
        return view;
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * The cast throws ClassCastException if the host activity is not a SoundCloudActivity.
     */
    private void initialInjector() {
        ((SoundCloudActivity) getActivity()).getSoundCloudViewComponent().inject(this);
    }

    private void initialPresenter() {
        presenter.setPanel(this);
    }

    private void initialView() {
        // The first search pairs the current category with a fixed piano genre tag.
        presenter.genreSearch(genreCategory, "soundcloud:genres:piano");
    }

    private void initialAdapter() {
        // Passing this as the listener routes row clicks to onSongClicked and onDownloadClicked.
        adapter = new SoundCloudAdapter(this);
        // The animation wrapper is what goes into the RecyclerView, while track data is set on the
        // inner adapter; setFirstOnly(false) animates rows on every bind, and each animation runs
        // for 300 ms with an overshoot tension of 1.
        animAdapter = new ScaleInAnimationAdapter(adapter);
        animAdapter.setFirstOnly(false);
        animAdapter.setDuration(300);
        animAdapter.setInterpolator(new OvershootInterpolator(1f));
    }

    private void renderSongs(List<Track> tracks) {
        // A null or empty result hides the list and leaves songs unchanged, so it still holds the
        // previous successful list.
        if (tracks == null || tracks.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            noResultText.setVisibility(View.VISIBLE);
        } else {
            // Kept so that onSongClicked can map a row position back to its Track.
            this.songs = tracks;
            noResultText.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // The layout manager and the adapter are attached again on every successful render.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(animAdapter);
            adapter.setTracks(songs);
            adapter.notifyDataSetChanged();

        }
    }

    /**
     * Clears the activity-wide prepared flag and updates the play bar, then stops and resets the
     * player before loading and asynchronously preparing the new stream.
     */
    public void playSong(Track track){
        SoundCloudActivity.isMediaPlayerPrepared = false;
        presenter.setPlayBarTitle(track.getTitle());
        presenter.setPlayBarImage(track.getArtworkURL());
        presenter.stopMusic();
        presenter.resetMusic();
        presenter.openPlayBar();
        // Appends "/stream" and a client_id query to the track URI, so a URI ending in
        // "/tracks/42" becomes ".../tracks/42/stream?client_id=...".
        presenter.loadMusic(track.getUri() + "/stream?client_id=YOUR_SOUNDCLOUD_CLIENT_ID");
        presenter.prepareAsyncMusic();
    }

    @Override
    public void soundCloudSuccessCallback(List<Track> tracks) {
        renderSongs(tracks);
    }

    @Override
    public void soundCloudFailureCallback() {
        Log.d(TAG,"soundCloudFailureCallback");
        Snackbar.make(getView(), "Sound cloud error", Snackbar.LENGTH_SHORT).setActionTextColor(ContextCompat.getColor(getActivity(), R.color.success)).show();

    }

    @Override
    public void mediaPlayerOnCompletion(MediaPlayer mp) {
        // Completion and prepared events are only logged; the fragment takes no other action on
        // them.
        Log.d(TAG,"mediaPlayerOnCompletion");
    }

    @Override
    public void mediaPlayerOnPrepared(MediaPlayer mp) {
        Log.d(TAG,"mediaPlayerOnPrepared");
    }

    @Override
    public void mediaPlayerOnError(MediaPlayer mp) {
        Log.d(TAG,"mediaPlayerOnError");
        Snackbar.make(getView(), "Media player error", Snackbar.LENGTH_SHORT).setActionTextColor(ContextCompat.getColor(getActivity(), R.color.success)).show();
    }

    @Override
    public void loadGenre(String genre) {
        // Combines the stored category with the requested genre; the results come back through the
        // success or failure callback.
        presenter.genreSearch(genreCategory, genre);
    }

    @Override
    public void loadGenreCategory(String category) {
        // Only stores the category; it takes effect at the next loadGenre call.
        genreCategory = category;
    }

    @Override
    public void processDeepLink(String link) {
        // Shows a fixed indefinite snackbar whatever the link is.
        Snackbar.make(getView(), "Hello from FireBase Invites", Snackbar.LENGTH_INDEFINITE).show();

    }

    @Override
    public void downloadStarted() {
        Toast.makeText(getContext(),"Downloading..",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void downloadFailed() {
        Toast.makeText(getContext(),"Downloading failed..",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void downloadProgress(int progress) {
        // Each progress report shows a separate short toast carrying the value.
        Toast.makeText(getContext(),"Progress: "+progress,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDownloadClicked(int position) {
        // A null track from the adapter skips the download; otherwise the stream URL, without the
        // client_id query, is sent along with the title.
        Track track = adapter.getValueAt(position);
        if (track!=null){
            presenter.downloadTrack(track.getUri() + "/stream",track.getTitle());
        }
    }

    @Override
    public void onSongClicked(int position) {
        // The position indexes the list last stored by renderSongs.
        playSong(songs.get(position));
    }
}
