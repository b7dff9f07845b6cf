/*
 * Result events: the success event stores the given list of Track objects by reference, and the
 * failure event carries no data.
 */
package com.zendenix.tubymp3.event;

import com.zendenix.tubymp3.data.Track;

import java.util.List;

public class EventSoundCloudController {

    public static class SoundCloudSuccessCallback {

        public List<Track> songs;

        public SoundCloudSuccessCallback(List<Track> newSongs) {
            songs = newSongs;
        }


    }

    public static class SoundCloudFailureCallback {



    }

}
