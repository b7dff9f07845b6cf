/*
 * Play bar event types: one carries an image URL string, another carries a title, and the open
 * event has no fields at all.
 */
package com.zendenix.tubymp3.event;

public class EventPlayBarController {

    public static class PlayBarChangeImage {

        public String image;

        public PlayBarChangeImage(String url) {
            image = url;
        }

    }

    public static class PlayBarChangeTitle {

        public String title;

        public PlayBarChangeTitle(String title) {
            this.title = title;
        }

    }

    public static class PlayBarOpenEvent {



    }

}
