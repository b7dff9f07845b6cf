/*
 * Hosts the main screen and acts as the panel its presenter drives. onCreate builds the component
 * and injects the presenter before anything else. It then binds views, gives the presenter this
 * activity as panel, sets up a one-page ViewPager holding the list fragment, attaches click and
 * editor listeners, registers for download completion, and finally posts any deep link from the
 * launching intent. Taps turn into presenter calls such as search, play and pause. The presenter
 * calls back through the panel methods to show the spinner and the play bar with its title, image
 * and duration, and the static prepared flag gates the play bar control.
 */
package com.zendenix.tubymp3.view.activity;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;
import com.zendenix.tubymp3.di.component.DaggerSoundCloudViewComponent;
import com.zendenix.tubymp3.di.component.SoundCloudViewComponent;
import com.zendenix.tubymp3.di.module.DownloaderModule;
import com.zendenix.tubymp3.di.module.GenrePickerModule;
import com.zendenix.tubymp3.di.module.MediaPlayerModule;
import com.zendenix.tubymp3.di.module.PlayBarModule;
import com.zendenix.tubymp3.di.module.RESTModule;
import com.zendenix.tubymp3.event.EventDeepLinkController;
import com.zendenix.tubymp3.presenter.SoundCloudActivityPresenter;
import com.zendenix.tubymp3.reciever.DownloadBroadcastReceiver;
import com.zendenix.tubymp3.utils.DialogHandler;
import com.zendenix.tubymp3.R;
import com.zendenix.tubymp3.view.fragment.SoundCloudFragment;
import com.zendenix.tubymp3.view.panel.SoundCloudActivityPanel;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * The main screen: the track list in a ViewPager, the search field, the genre tab, the drawer and
 * the play bar. It builds the graph that its fragment is injected from.
 */
public class SoundCloudActivity extends AppCompatActivity implements SoundCloudActivityPanel, DownloadBroadcastReceiver.DownloadBroadcastListener {

    private static final String TAG = "SoundCloudActivity";

    /**
     * Set when the player has prepared the current track; the play bar control works only then.
     */
    public static boolean isMediaPlayerPrepared;

    /**
     * Filled by soundCloudViewComponent.inject in initialInjector; null before that call.
     */
    @Inject
    SoundCloudActivityPresenter presenter;
    @BindView(R.id.main_view)
    CoordinatorLayout mainView;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.appbar_main_top)
    AppBarLayout ablTop;
    @BindView(R.id.menu)
    ImageView menu;
    @BindView(R.id.genre_tab_layout)
    LinearLayout genreTab;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.search_image)
    ImageView searchImage;
    @BindView(R.id.edit_text_search)
    EditText searchInput;
    @BindView(R.id.nav_view)
    NavigationView nvDrawer;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.play_bar_image)
    ImageView playBarImage;
    @BindView(R.id.play_bar_title)
    TextView playBarTitle;
    @BindView(R.id.play_bar_duration)
    TextView playBarDuration;
    @BindView(R.id.play_bar_control)
    ImageView playBarControl;
    @BindView(R.id.progressBar1)
    ProgressBar spinner;

    /**
     * Kept after onCreate so that getSoundCloudViewComponent can hand out the same graph, and with
     * it the same helpers and presenters.
     */
    private SoundCloudViewComponent soundCloudViewComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The graph comes first: a fragment restored by super.onCreate injects itself from it.
        initialInjector();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sound_cloud);
        // Binding must come before the three setup calls below, which all use the bound views.
        ButterKnife.bind(this);
        initialPresenter();
        initialViewPager();
        initialListeners();
        // Makes this activity the receiver's listener, so completed downloads reach
        // onDownloadComplete.
        DownloadBroadcastReceiver.setListener(this);
        // Last, so the post is queued after the adapter is set and the pager has its fragment to
        // make.
        postDeepLink();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    private void initialInjector() {
        // Each module is given this activity. The four bound modules must all be set or build
        // throws; GenrePickerModule is ignored by the builder but is still made, because
        // constructing it is what builds the genre dialog.
        soundCloudViewComponent = DaggerSoundCloudViewComponent.builder()
                .mediaPlayerModule(new MediaPlayerModule(this))
                .rESTModule(new RESTModule(this))
                .playBarModule(new PlayBarModule(this))
                .downloaderModule(new DownloaderModule(this))
                .genrePickerModule(new GenrePickerModule(this))
                .build();
        soundCloudViewComponent.inject(this);
    }

    public SoundCloudViewComponent getSoundCloudViewComponent() {
        return soundCloudViewComponent;
    }

    private void initialPresenter() {
        // From here the presenter can call the panel methods below, such as showSpinner and the
        // media player callbacks.
        presenter.setPanel(this);
        presenter.setActivity(this);
    }

    private void initialViewPager() {
        // The pager calls getItem only when the fragment manager holds no fragment for the page,
        // so a fragment restored in super.onCreate is reused rather than replaced.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return new SoundCloudFragment();
            }

            @Override
            public int getCount() {
                // A single page, so the tab strip shows one tab, titled from R.string.tab_tracks.
                return 1;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(R.string.tab_tracks);
            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }

    private void initialListeners() {
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });
        nvDrawer.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Every drawer item does the same: the drawer closes and the sign-up dialog opens;
                // returning true marks the item selected.
                drawerLayout.closeDrawers();
                DialogHandler.showSignUpDialog();
                return true;
            }
        });
        genreTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHandler.showGenreDialog();
            }
        });
        searchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action searches; any other action returns false and
                // keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        playBarControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until mediaPlayerOnPrepared has set the flag, so a tap while a
                // track is still loading leaves the icon as it is.
                if (!isMediaPlayerPrepared) {
                    return;
                }
                // The icon shows what the next tap will do: after pausing it shows play, after
                // playing it shows pause.
                if (presenter.isPlayMusic()) {
                    presenter.pauseMusic();
                    playBarControl.setImageResource(android.R.drawable.ic_media_play);
                } else {
                    presenter.playMusic();
                    playBarControl.setImageResource(android.R.drawable.ic_media_pause);
                }
            }
        });
    }

    private void search() {
        // The field's text goes to the presenter as typed, empty or not; the spinner stays until
        // showSpinner(false) is called.
        presenter.search(searchInput.getText().toString());
        closeKeyboard();
        showSpinner(true);
    }

    /**
     * The list fragment is made on the ViewPager's first layout. The link is posted after it, so
     * that the fragment's presenter receives it.
     */
    private void postDeepLink() {
        // Null for a plain launch, in which case nothing is posted.
        final Uri link = getIntent().getData();
        if (link != null) {
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new EventDeepLinkController.DeepLinkEvent(link.toString()));
                }
            });
        }
    }

    @Override
    public void showSpinner(boolean flag) {
        spinner.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    @Override
    public void mediaPlayerOnCompletion(MediaPlayer mp) {
        // Only the icon changes; the prepared flag stays set, so the next tap on the control calls
        // playMusic again.
        playBarControl.setImageResource(android.R.drawable.ic_media_play);
    }

    @Override
    public void mediaPlayerOnPrepared(MediaPlayer mp) {
        // Set before playMusic, so the control accepts taps from now on.
        isMediaPlayerPrepared = true;
        // Playback starts as soon as the track is prepared, without a tap.
        presenter.playMusic();
        playBarControl.setImageResource(android.R.drawable.ic_media_pause);
        // durationMusic is in milliseconds; the cast happens before the division, so
        // formatElapsedTime gets whole seconds, e.g. 185000 ms gives 185 s and "03:05".
        playBarDuration.setText(DateUtils.formatElapsedTime((long) presenter.durationMusic() / 1000));
    }

    @Override
    public void mediaPlayerOnError(MediaPlayer mp) {
        Log.d(TAG, "mediaPlayerOnError");
    }

    @Override
    public void openPlayBar() {
        // Looked up by id rather than bound; once shown it is never hidden in this class.
        findViewById(R.id.play_bar).setVisibility(View.VISIBLE);
    }

    @Override
    public void closeKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
    }

    @Override
    public void setPlayBarTitle(String title) {
        playBarTitle.setText(title);
    }

    @Override
    public void setPlayBarImage(String imgUrl) {
        // A track without artwork gets the launcher icon, which MainScreenTest expects for the row
        // it plays.
        if (imgUrl != null) {
            Picasso.with(this).load(imgUrl).into(playBarImage);
        } else {
            playBarImage.setImageResource(R.mipmap.ic_launcher);
        }
    }

    @Override
    public void onDownloadComplete(String fileName) {
        // Reached through the listener set in onCreate; the file name is formatted into
        // R.string.downloaded and shown on the coordinator layout.
        Snackbar.make(mainView, getString(R.string.downloaded, fileName), Snackbar.LENGTH_LONG).show();
    }
}
