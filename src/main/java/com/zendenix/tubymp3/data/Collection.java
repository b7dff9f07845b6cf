package com.zendenix.tubymp3.data;

/**
 * A charts entry, holding one track.
 */
public class Collection {

    private Track track;

    public Track getTrack() {
        return track;
    }
}
