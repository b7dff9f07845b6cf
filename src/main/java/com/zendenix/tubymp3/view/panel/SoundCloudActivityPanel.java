/*
 * Callbacks the presenter uses to drive the hosting activity: the loading spinner, player events,
 * the play bar and the keyboard.
 */
package com.zendenix.tubymp3.view.panel;

import android.media.MediaPlayer;

public interface SoundCloudActivityPanel {

    void showSpinner(boolean flag);
    void mediaPlayerOnCompletion(MediaPlayer mp);
    void mediaPlayerOnPrepared(MediaPlayer mp);
    void mediaPlayerOnError(MediaPlayer mp);

    void openPlayBar();
    void closeKeyboard();

    void setPlayBarTitle(String title);
    void setPlayBarImage(String imgUrl);
}
