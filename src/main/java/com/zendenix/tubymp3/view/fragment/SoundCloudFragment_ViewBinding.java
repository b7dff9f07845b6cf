/*
 * Finds the fragment's list and no-result views in an inflated layout and assigns them to its
 * fields, then clears them on unbind.
 */
package com.zendenix.tubymp3.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenix.tubymp3.R;

public class SoundCloudFragment_ViewBinding implements Unbinder {
  private SoundCloudFragment target;

  @UiThread
  public SoundCloudFragment_ViewBinding(SoundCloudFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or has the wrong view type, using the quoted
    // field name in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.noResultText = Utils.findRequiredViewAsType(source, R.id.no_search_result, "field 'noResultText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoundCloudFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noResultText = null;
  }
}
