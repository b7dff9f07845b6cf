/*
 * Gson fills these private fields from SoundCloud's track JSON through the @SerializedName keys,
 * and the getters only read them back; a key absent from the JSON leaves its field at null or 0.
 */
package com.zendenix.tubymp3.data;

import com.google.gson.annotations.SerializedName;

/**
 * A track as SoundCloud's JSON gives it; duration is in milliseconds.
 */
public class Track {

    @SerializedName("title")
    private String title;

    /**
     * Can be null; SoundCloudActivity.setPlayBarImage then shows the launcher icon instead.
     */
    @SerializedName("artwork_url")
    private String artworkURL;

    @SerializedName("uri")
    private String uri;

    @SerializedName("likes_count")
    private int likesCount;

    @SerializedName("duration")
    private int duration;

    @SerializedName("user")
    private User user;

    public String getTitle() {
        return title;
    }

    public String getArtworkURL() {
        return artworkURL;
    }

    public String getUri() {
        return uri;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public int getDuration() {
        return duration;
    }

    public User getUser() {
        return user;
    }
}
