package com.zendenix.tubymp3.data;

import com.google.gson.annotations.SerializedName;

/**
 * The uploader of a track, as SoundCloud's JSON gives it.
 */
public class User {

    @SerializedName("username")
    private String userName;

    public String getUserName() {
        return userName;
    }
}
