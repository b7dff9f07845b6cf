/*
 * Callback for reporting a track's progress and its completion.
 */
package com.zendenix.tubymp3.utils;

public interface OnProgressTrackListener {
    void onProgressUpdate(int progress);

    void onProgressFinish();
}
