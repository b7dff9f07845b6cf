/*
 * Two event types that each carry one string: one names a genre to load and the other names a
 * genre category.
 */
package com.zendenix.tubymp3.event;

public class EventGenreController {

    public static class LoadGenreEvent {
        public String genre;

        public LoadGenreEvent(String genre) {
            this.genre = genre;
        }

    }

    public static class LoadGenreCategoryEvent {
        public String category;

        public LoadGenreCategoryEvent(String category){
            this.category = category;
        }

    }

}
