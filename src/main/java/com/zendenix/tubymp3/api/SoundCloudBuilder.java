package com.zendenix.tubymp3.api;

import retrofit.RestAdapter;

/**
 * Builds the SoundCloud service for the v1 and v2 API. The base URLs are the system properties
 * soundcloud.api.v1 and soundcloud.api.v2, by default SoundCloud's public hosts.
 */
public class SoundCloudBuilder {

    public static SoundCloudService getService() {
        return build(System.getProperty("soundcloud.api.v1", "https://api.soundcloud.com"));
    }

    public static SoundCloudService getServiceV2() {
        return build(System.getProperty("soundcloud.api.v2", "https://api-v2.soundcloud.com"));
    }

    private static SoundCloudService build(String endpoint) {
        return new RestAdapter.Builder().setEndpoint(endpoint).build().create(SoundCloudService.class);
    }
}
