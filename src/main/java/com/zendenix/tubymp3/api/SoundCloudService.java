package com.zendenix.tubymp3.api;

import com.zendenix.tubymp3.data.TrackHolder;
import com.zendenix.tubymp3.data.TrackHolderV2;

import java.util.Map;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.QueryMap;

/**
 * SoundCloud's track search and charts; results come back through the callback.
 */
public interface SoundCloudService {

    @GET("/search/tracks")
    void getSearchTracks(@QueryMap Map<String, String> query, Callback<TrackHolder> callback);

    @GET("/charts")
    void getGenreTracks(@QueryMap Map<String, String> query, Callback<TrackHolderV2> callback);
}
