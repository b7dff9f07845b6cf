/*
 * Event holding a single deep link string, stored exactly as it was given to the constructor.
 */
package com.zendenix.tubymp3.event;

public class EventDeepLinkController {

    public static class DeepLinkEvent {

        public String deepLink;

        public DeepLinkEvent(String deepLink){
            this.deepLink = deepLink;
        }

    }

}
