/*
 * Download event types. The progress event carries an int value, while the failed and started
 * events carry no data and can be told apart only by their class.
 */
package com.zendenix.tubymp3.event;

public class EventDownloadController {

    public static class DownloadProgressEvent {

        public int progressValue;

        public DownloadProgressEvent(int progressValue){
            this.progressValue = progressValue;
        }

    }

    public static class DownloadFailedEvent {

        public DownloadFailedEvent(){

        }

    }

    public static class DownloadStartedEvent {

        public DownloadStartedEvent(){

        }

    }

}
