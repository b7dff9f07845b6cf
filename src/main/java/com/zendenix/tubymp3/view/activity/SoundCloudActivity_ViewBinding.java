/*
 * Connects a SoundCloudActivity to the widgets of its inflated layout, and later disconnects it.
 * The constructor looks up fifteen views by resource id and stores each one, cast to its declared
 * widget type, in a field of the activity. unbind sets the same fifteen fields back to null and
 * drops the activity reference. Binding must happen after the layout is in place, and unbind may
 * run only once per instance.
 */
package com.zendenix.tubymp3.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.zendenix.tubymp3.R;

public class SoundCloudActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; it becomes null after unbind, which is how a second
     * unbind is detected.
     */
    private SoundCloudActivity target;

    @UiThread
    public SoundCloudActivity_ViewBinding(SoundCloudActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole window; the activity's content view must already be set or the lookups find
        // nothing.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SoundCloudActivity_ViewBinding(SoundCloudActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id, or a view of another type, makes Butter Knife
        // throw with the quoted field description in its message, so a layout change that drops or
        // retypes one of these ids fails here when the screen binds.
        target.mainView = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'mainView'", CoordinatorLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.ablTop = Utils.findRequiredViewAsType(source, R.id.appbar_main_top, "field 'ablTop'", AppBarLayout.class);
        target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", ImageView.class);
        target.genreTab = Utils.findRequiredViewAsType(source, R.id.genre_tab_layout, "field 'genreTab'", LinearLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        target.searchImage = Utils.findRequiredViewAsType(source, R.id.search_image, "field 'searchImage'", ImageView.class);
        target.searchInput = Utils.findRequiredViewAsType(source, R.id.edit_text_search, "field 'searchInput'", EditText.class);
        target.nvDrawer = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'nvDrawer'", NavigationView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.playBarImage = Utils.findRequiredViewAsType(source, R.id.play_bar_image, "field 'playBarImage'", ImageView.class);
        target.playBarTitle = Utils.findRequiredViewAsType(source, R.id.play_bar_title, "field 'playBarTitle'", TextView.class);
        target.playBarDuration = Utils.findRequiredViewAsType(source, R.id.play_bar_duration, "field 'playBarDuration'", TextView.class);
        target.playBarControl = Utils.findRequiredViewAsType(source, R.id.play_bar_control, "field 'playBarControl'", ImageView.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'spinner'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SoundCloudActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first means any later unbind hits the check above instead of
        // nulling the fields twice.
        this.target = null;

        // Releasing these references means the activity no longer holds its layout's views once
        // the bindings are cleared.
        target.mainView = null;
        target.viewPager = null;
        target.ablTop = null;
        target.menu = null;
        target.genreTab = null;
        target.tabLayout = null;
        target.searchImage = null;
        target.searchInput = null;
        target.nvDrawer = null;
        target.drawerLayout = null;
        target.playBarImage = null;
        target.playBarTitle = null;
        target.playBarDuration = null;
        target.playBarControl = null;
        target.spinner = null;
    }
}
