/*
 * Starts downloads by handing a URL and a name, in that order, to a new DownloadHandler built on
 * the injected Context for each call.
 */
package com.zendenix.tubymp3.helper;

import android.content.Context;

import com.zendenix.tubymp3.di.scope.PerSection;
import com.zendenix.tubymp3.utils.DownloadHandler;

import javax.inject.Inject;

@PerSection
public class DownloadHelper {

    private Context context;

    @Inject
    public DownloadHelper(Context context) {
        this.context=context;
    }


    public void startDownload(String url, String name) {
        new DownloadHandler(context).execute(new String[]{url, name});
    }
}
