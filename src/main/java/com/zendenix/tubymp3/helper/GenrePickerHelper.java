/*
 * Builds a genre picker dialog and wires its controls to the global EventBus, so picking a genre
 * or a list type is reported as an event instead of a direct call. The constructor does all the
 * work: it fetches the dialog from DialogHandler, then attaches one click listener per genre card
 * and one toggle listener to each of the two floating buttons. Card clicks post a LoadGenreEvent
 * carrying a fixed genre key. Button clicks post a LoadGenreCategoryEvent with "trending" or
 * "top", recolour both buttons so only the pressed one is highlighted, and show a short Snackbar.
 */
package com.zendenix.tubymp3.helper;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.zendenix.tubymp3.R;
import com.zendenix.tubymp3.di.scope.PerSection;
import com.zendenix.tubymp3.event.EventGenreController;
import com.zendenix.tubymp3.utils.DialogHandler;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerSection
public class GenrePickerHelper {

    /**
     * Kept for the colour lookups inside the button listeners, which run long after the
     * constructor returns.
     */
    private Context context;
    /**
     * Set once in initialGenrePicker; every findViewById below searches this dialog, so it must be
     * assigned before either listener method runs.
     */
    private Dialog genreDialog;
    /**
     * These are fields rather than locals because each button's listener recolours the other one.
     * topRatedBtn is still null when the trending listener is created, but it is assigned later in
     * the same method, before the dialog can deliver a click.
     */
    private FloatingActionButton topRatedBtn, trendingBtn;

    /**
     * Each instance keeps the cards of its own dialog, so they go with the screen that owns it.
     */
    private CardView allMusic, allAudio, alternativeRock, ambient, classical, country, danceEdm, danceHall, deepHouse, disco, drumBass, dubstep,
            electronic, folkSinger, hipHop, house, indie, jazzBlues, latin, metal, piano, pop, rbsoul, reggae, reggaeton, rock, soundTrack, techno,
            trance, trap, triphop, world, audioBooks, business, comedy, entertainment, learning, newsPolitics, religionSpirit, science, sports,
            storyTelling, technology;

    /**
     * Building the object also fetches and wires the whole dialog, so there is no separate init
     * call to make before use.
     */
    @Inject
    public GenrePickerHelper(Context context) {
        // Assigned before initialGenrePicker runs, because addFabListeners reads context right
        // away to set the initial white tint.
        this.context = context;
        // Runs the whole setup inside the constructor, so a missing view id throws here rather
        // than on the first click.
        initialGenrePicker(context);
    }

    private void initialGenrePicker(Context context) {
        // A new DialogHandler is created only to obtain the dialog and is not kept. The dialog
        // must contain every card id and both button ids looked up below.
        genreDialog = new DialogHandler(context).getGenreDialog();
        // Cards before buttons; the two calls do not depend on each other, since each looks up
        // only its own views.
        addBtnListeners();
        addFabListeners();
    }

    /**
     * Public and repeatable: calling it again looks the cards up anew and replaces each card's
     * single click listener rather than adding a second one. If an id is missing from the dialog
     * layout, findViewById returns null and the following setOnClickListener throws
     * NullPointerException, which aborts construction.
     */
    public void addBtnListeners() {

        // Each block has the same shape: find the card by id, keep it in its field, and attach a
        // listener that posts one fixed key. To add a genre, add a card id to the layout, a field,
        // and a block here with its key.
        allMusic=genreDialog.findViewById(R.id.all_music_genre);
        allMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click only posts to the default EventBus, so nothing loads unless some
                // subscriber for LoadGenreEvent is registered to act on the key.
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:all-music"));
            }
        });

        // The two catch-all keys, all-music and all-audio, are posted exactly like single genres;
        // this class has no special case for them.
        allAudio=genreDialog.findViewById(R.id.all_audio_genre);
        allAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:all-audio"));
            }
        });

        alternativeRock=genreDialog.findViewById(R.id.alternative_rock_genre);
        alternativeRock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:alternativerock"));
            }
        });

        ambient=genreDialog.findViewById(R.id.ambient_genre);
        ambient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:ambient"));
            }
        });

        classical=genreDialog.findViewById(R.id.classical_genre);
        classical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:classical"));
            }
        });

        country=genreDialog.findViewById(R.id.country_genre);
        country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:country"));
            }
        });

        danceEdm=genreDialog.findViewById(R.id.dance_edm_genre);
        danceEdm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keys are lowercase words run together with no separators, for example danceedm
                // here and dancehall in the next block. A new key must follow the receiver's
                // spelling, not the field name.
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:danceedm"));
            }
        });

        danceHall=genreDialog.findViewById(R.id.dance_hall_genre);
        danceHall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:dancehall"));
            }
        });

        deepHouse=genreDialog.findViewById(R.id.deep_house_genre);
        deepHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:deephouse"));
            }
        });
        disco=genreDialog.findViewById(R.id.disco_genre);
        disco.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:disco"));
            }
        });

        drumBass=genreDialog.findViewById(R.id.drum_bass_genre);
        drumBass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:drumbass"));
            }
        });

        dubstep=genreDialog.findViewById(R.id.dubstep_genre);
        dubstep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:dubstep"));
            }
        });

        electronic=genreDialog.findViewById(R.id.electronic_genre);
        electronic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:electronic"));
            }
        });

        folkSinger=genreDialog.findViewById(R.id.folk_singer_genre);
        folkSinger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Key and field name differ: the folkSinger card posts folksingersongwriter, so
                // the key cannot be derived from the field name.
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:folksingersongwriter"));
            }
        });

        hipHop=genreDialog.findViewById(R.id.hip_hop_genre);
        hipHop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Another key that differs from its field: hipHop posts hiphoprap.
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:hiphoprap"));
            }
        });

        house=genreDialog.findViewById(R.id.house_genre);
        house.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:house"));
            }
        });

        indie=genreDialog.findViewById(R.id.indie_genre);
        indie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:indie"));
            }
        });

        // The id is jazz_genre while the key is jazzblues; ids, fields and keys are three separate
        // names kept in step by hand.
        jazzBlues=genreDialog.findViewById(R.id.jazz_genre);
        jazzBlues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:jazzblues"));
            }
        });

        latin=genreDialog.findViewById(R.id.latin_genre);
        latin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:latin"));
            }
        });

        metal=genreDialog.findViewById(R.id.metal_genre);
        metal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:metal"));
            }
        });

        piano=genreDialog.findViewById(R.id.piano_genre);
        piano.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:piano"));
            }
        });

        pop=genreDialog.findViewById(R.id.pop_genre);
        pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:pop"));
            }
        });

        rbsoul=genreDialog.findViewById(R.id.rbsoul_genre);
        rbsoul.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:rbsoul"));
            }
        });

        reggae=genreDialog.findViewById(R.id.reggae_genre);
        reggae.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:reggae"));
            }
        });

        reggaeton=genreDialog.findViewById(R.id.reggaeton_genre);
        reggaeton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:reggaeton"));
            }
        });

        rock=genreDialog.findViewById(R.id.rock_genre);
        rock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:rock"));
            }
        });

        soundTrack=genreDialog.findViewById(R.id.sound_track_genre);
        soundTrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camel-case field soundTrack maps to the single-word key soundtrack.
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:soundtrack"));
            }
        });

        techno=genreDialog.findViewById(R.id.techno_genre);
        techno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:techno"));
            }
        });

        trance=genreDialog.findViewById(R.id.trance_genre);
        trance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:trance"));
            }
        });

        trap=genreDialog.findViewById(R.id.trap_genre);
        trap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:trap"));
            }
        });

        triphop=genreDialog.findViewById(R.id.trip_hop_genre);
        triphop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:triphop"));
            }
        });

        world=genreDialog.findViewById(R.id.world_genre);
        world.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:world"));
            }
        });

        // From here the cards carry non-music keys such as audiobooks and business, yet they post
        // the same LoadGenreEvent type as the music genres.
        audioBooks=genreDialog.findViewById(R.id.audio_books_genre);
        audioBooks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:audiobooks"));
            }
        });

        business=genreDialog.findViewById(R.id.business_genre);
        business.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:business"));
            }
        });

        comedy=genreDialog.findViewById(R.id.comedy_genre);
        comedy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:comedy"));
            }
        });

        entertainment=genreDialog.findViewById(R.id.entertainment_genre);
        entertainment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:entertainment"));
            }
        });

        learning=genreDialog.findViewById(R.id.learning_genre);
        learning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:learning"));
            }
        });

        newsPolitics=genreDialog.findViewById(R.id.news_politics_genre);
        newsPolitics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:newspolitics"));
            }
        });

        // The id religion_genre, the field religionSpirit and the key religionspirituality all
        // differ.
        religionSpirit=genreDialog.findViewById(R.id.religion_genre);
        religionSpirit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:religionspirituality"));
            }
        });

        science=genreDialog.findViewById(R.id.science_genre);
        science.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:science"));
            }
        });

        sports=genreDialog.findViewById(R.id.sports_genre);
        sports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:sports"));
            }
        });

        storyTelling=genreDialog.findViewById(R.id.story_telling_genre);
        storyTelling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:storytelling"));
            }
        });

        // Last card: 43 genre cards are wired in total, matching the 43 card fields declared
        // above.
        technology=genreDialog.findViewById(R.id.technology_genre);
        technology.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As in every other block, the listener ignores its View argument; which genre is
                // sent depends only on the key string fixed in this closure.
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:technology"));
            }
        });
    }

    /**
     * Sets up the list-type toggle. Both buttons start white, so neither looks selected until one
     * is pressed, and no category event is posted during setup. Calling it again resets both tints
     * to white and replaces both listeners.
     */
    public void addFabListeners() {
        trendingBtn = genreDialog.findViewById(R.id.trending);
        // Tint and ripple are set together so the touch feedback matches the resting colour; white
        // marks the unselected state.
        trendingBtn.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.white)));
        trendingBtn.setRippleColor(context.getResources().getColor(R.color.white));
        // The listener reads the fields, not local copies, so it sees topRatedBtn once the lines
        // below have assigned it.
        trendingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selecting trending puts the accent colour on this button and white on the other,
                // giving an exclusive highlight. Pressing it again repeats the same colours and
                // reposts the event.
                trendingBtn.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorAccent)));
                trendingBtn.setRippleColor(context.getResources().getColor(R.color.colorAccent));
                topRatedBtn.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.white)));
                topRatedBtn.setRippleColor(context.getResources().getColor(R.color.white));
                // The category string is fixed, and it is posted as a different event type from
                // the card clicks.
                EventBus.getDefault().post(new EventGenreController.LoadGenreCategoryEvent("trending"));
                // A short Snackbar made from the pressed button's view confirms the choice;
                // Snackbar looks up a suitable parent layout from that view.
                Snackbar.make(view, "Trending", Snackbar.LENGTH_SHORT).show();
            }
        });


        // Mirror of the trending setup; this assignment is the one the trending listener above
        // relies on.
        topRatedBtn = genreDialog.findViewById(R.id.top);
        topRatedBtn.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.white)));
        topRatedBtn.setRippleColor(context.getResources().getColor(R.color.white));
        topRatedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same exclusive toggle in reverse: top gets the accent colour and trending goes
                // back to white.
                topRatedBtn.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorAccent)));
                topRatedBtn.setRippleColor(context.getResources().getColor(R.color.colorAccent));
                trendingBtn.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.white)));
                trendingBtn.setRippleColor(context.getResources().getColor(R.color.white));
                // Posts "top" as the category, so a receiver gets one of exactly two strings from
                // these buttons.
                EventBus.getDefault().post(new EventGenreController.LoadGenreCategoryEvent("top"));
                Snackbar.make(view, "Top Hits", Snackbar.LENGTH_SHORT)
                        .setActionTextColor(ContextCompat.getColor(context, R.color.success))
                        .show();
            }
        });
    }
}
