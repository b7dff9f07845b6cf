/*
 * Builds and shows two dialogs held in static fields: a sign-up form and a genre panel. The
 * constructor stores the context and creates both, so it must run before any static create or show
 * method, because they all read that shared static context. Both windows get a transparent
 * background with dimming at zero; the genre dialog is also placed against the right edge.
 * Submitting the sign-up form, by the button or by the keyboard's Enter or Done, posts the email
 * and password on the EventBus only when both are non-empty.
 */
package com.zendenix.tubymp3.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.zendenix.tubymp3.R;
import com.zendenix.tubymp3.event.EventDialogController;

import org.greenrobot.eventbus.EventBus;

public class DialogHandler {

    private static final String TAG = "DialogHandler";
    /**
     * Shared by all instances; each constructor call replaces both dialogs with new ones tied to
     * the latest context.
     */
    public static Dialog signUpDialog, genreDialog;
    private static Context context;
    public static EditText emailField;
    private static EditText passwordField;
    private static RelativeLayout signupBtn;
    private static String email, password;

    public DialogHandler(Context context) {
        DialogHandler.context = context;
        createSignUpDialog();
        createGenreDialog();
    }

    /**
     * Recreating the dialog also rebinds the static field references, so the listeners attach to
     * the newly inflated views.
     */
    public static void createSignUpDialog() {
        signUpDialog = new Dialog(context);
        Window signUpWindow = signUpDialog.getWindow();
        signUpWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        signUpWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams layoutParams = signUpWindow.getAttributes();
        // A dim amount of 0 leaves whatever is behind fully visible even though FLAG_DIM_BEHIND is
        // set.
        layoutParams.dimAmount = 0.0f;
        signUpWindow.setAttributes(layoutParams);
        signUpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        signUpDialog.setContentView(R.layout.signup_dialog);
        emailField = signUpDialog.findViewById(R.id.email_field);
        passwordField = signUpDialog.findViewById(R.id.password_field);
        signupBtn = signUpDialog.findViewById(R.id.signup_btn);
        // Runs after setContentView and the lookups, because the listeners are attached to the
        // views found above.
        addSignUpBtn(signUpDialog);
    }

    private static void addSignUpBtn(final Dialog d) {
        //add on password edittext an editor action listener to confirm sign up when tapping on the Enter button
        passwordField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A hardware Enter key arrives with a KeyEvent, while the soft keyboard's Done
                // arrives as IME_ACTION_DONE and the event may be null, hence the null check
                // before the key code is read.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) ||
                        (actionId == EditorInfo.IME_ACTION_DONE)) {
                    //collect email and password
                    email = emailField.getText().toString();
                    password = passwordField.getText().toString();
                    Log.d(TAG, email);
                    // Only a non-empty pair is posted and closes the dialog; otherwise the dialog
                    // stays open and an "Empty." snackbar is shown.
                    if (!email.isEmpty() && !password.isEmpty()) {
                        EventBus.getDefault().post(new EventDialogController.onRegisterAccount(email, password));
                        d.dismiss();
                    } else {
                        //email or password is empty
                        Snackbar.make(d.getCurrentFocus(), "Empty.", Snackbar.LENGTH_LONG)
                                .setActionTextColor(ContextCompat.getColor(context, R.color.error))
                                .show();
                    }
                }
                // Returning false leaves the action unconsumed, so the system's default handling
                // still runs after this.
                return false;
            }
        });
        //add on click listener on sign up btn to confirm sign up
        signupBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //collect email and password
                email = emailField.getText().toString();
                password = passwordField.getText().toString();
                Log.d(TAG, email);
                // Same check and effects as the keyboard path above, so either way of submitting
                // behaves alike.
                if (!email.isEmpty() && !password.isEmpty()) {
                    EventBus.getDefault().post(new EventDialogController.onRegisterAccount(email, password));
                    d.dismiss();
                } else {
                    //email or password is empty
                    Snackbar.make(d.getCurrentFocus(), "Empty.", Snackbar.LENGTH_LONG)
                            .setActionTextColor(ContextCompat.getColor(context, R.color.error))
                            .show();
                }
            }
        });
    }

    public static void showSignUpDialog() {
        // createSignUpDialog must have run first, or signUpDialog is null.
        signUpDialog.show();
    }

    public static void createGenreDialog() {
        genreDialog = new Dialog(context);
        Window genreWindow = genreDialog.getWindow();
        genreWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        genreWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams layoutParams = genreWindow.getAttributes();
        layoutParams.gravity = Gravity.RIGHT;
        layoutParams.dimAmount = 0.0f;
        genreWindow.setAttributes(layoutParams);
        genreDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        genreDialog.setContentView(R.layout.genre_dialog);
    }

    /**
     * Instance getter for the static dialog, so it returns the one built by the most recent
     * construction.
     */
    public Dialog getGenreDialog() {
        return genreDialog;
    }

    /**
     * Like showSignUpDialog, this needs createGenreDialog to have run, or genreDialog is null.
     */
    public static void showGenreDialog() {
        genreDialog.show();
    }
}
