/*
 * Runs SoundCloud track searches and reports the outcome over EventBus rather than through return
 * values. The constructor fetches both API services up front. search and genreSearch then send an
 * asynchronous Retrofit request on the V2 service and return at once. Its callback posts either a
 * SoundCloudSuccessCallback carrying a track list or a SoundCloudFailureCallback with no detail.
 * Both methods post the same success event type, so subscribers cannot tell which request produced
 * a given list.
 */
package com.zendenix.tubymp3.helper;

import android.content.Context;
import android.util.Log;

import com.zendenix.tubymp3.api.SoundCloudBuilder;
import com.zendenix.tubymp3.api.SoundCloudService;
import com.zendenix.tubymp3.data.Collection;
import com.zendenix.tubymp3.data.Track;
import com.zendenix.tubymp3.data.TrackHolder;
import com.zendenix.tubymp3.data.TrackHolderV2;
import com.zendenix.tubymp3.di.scope.PerSection;
import com.zendenix.tubymp3.event.EventSoundCloudController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

@PerSection
public class SoundCloudHelper {
    private static final String TAG = "SoundCloudHelper";

    /**
     * Fetched for the V1 endpoint; both request methods shown here go through soundCloudServiceV2.
     */
    private SoundCloudService soundCloudServiceV1;
    private SoundCloudService soundCloudServiceV2;

    /**
     * Both services are fetched during construction, before any search can be issued.
     */
    @Inject
    public SoundCloudHelper(Context context) {
        initialSoundCloudServiceV1();
        initialSoundCloudServiceV2();
    }

    private void initialSoundCloudServiceV1() {
        soundCloudServiceV1 = SoundCloudBuilder.getService();
    }

    private void initialSoundCloudServiceV2() {
        soundCloudServiceV2 = SoundCloudBuilder.getServiceV2();
    }

    public void search(String keyword) {
        Log.d(TAG, "Search keyword: " + keyword);

        // Each call builds a new map, so concurrent searches share no query state; limit caps the
        // page at 200 results.
        Map<String, String> query = new HashMap<String, String>();
        query.put("q", keyword);
        query.put("filter", "all");
        query.put("limit", "200");
        query.put("linked_partitioning", "1");

        soundCloudServiceV2.getSearchTracks(query, new Callback<TrackHolder>() {
            @Override
            public void success(TrackHolder t, Response response) {

                // On success the whole t.collection list is posted unchanged and in received
                // order; an empty result posts an empty list.
                Log.d(TAG, response.getReason());
                Log.d(TAG, "Response total: " + t.collection.size());
                EventBus.getDefault().post(new EventSoundCloudController.SoundCloudSuccessCallback(t.collection));
            }

            @Override
            public void failure(RetrofitError error) {
                Log.d(TAG, "Error: " + error);
                EventBus.getDefault().post(new EventSoundCloudController.SoundCloudFailureCallback());
            }

        });

    }

    public void genreSearch(String kind, String genre) {
        Log.d(TAG, "Search genre: " + kind + " " + genre);
        Map<String, String> query = new HashMap<String, String>();
        query.put("kind", kind);
        query.put("genre", genre);
        query.put("limit", "200");
        query.put("linked_partitioning", "1");

        soundCloudServiceV2.getGenreTracks(query, new Callback<TrackHolderV2>() {
            @Override
            public void success(TrackHolderV2 t, Response response) {

                Log.d(TAG, response.getReason());
                Log.d(TAG, "Response total: " + t.collection.size());

                // TrackHolderV2 wraps each track in a Collection, so the wrappers are unwrapped in
                // order; for example, three Collection entries yield a three-track list posted as
                // the same event type that search uses.
                List<Track> tracks = new ArrayList<>();

                for (Collection c : t.collection) {
                    tracks.add(c.getTrack());
                }
                EventBus.getDefault().post(new EventSoundCloudController.SoundCloudSuccessCallback(tracks));
            }

            @Override
            public void failure(RetrofitError error) {
                Log.d(TAG, "Error: " + error);
                EventBus.getDefault().post(new EventSoundCloudController.SoundCloudFailureCallback());
            }

        });
    }
}
