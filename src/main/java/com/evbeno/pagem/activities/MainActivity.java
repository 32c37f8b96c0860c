/*
 * Acts as the launch screen: it installs the splash screen and then lets SplashViewModel decide
 * what happens next. It reacts to the view model's LiveData by showing an update dialog, passing
 * the next activity class to goToClass, or opening DirectoryActivity once login is confirmed.
 * onStart creates the notification channels and asks the view model to check for an update, which
 * is the path that can raise the mismatch dialog. A receiver registered in onCreate and
 * unregistered in onDestroy clears the stored auth token and sends the user to LoginActivity
 * whenever the invalid-auth broadcast arrives.
 */
package com.evbeno.pagem.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.splashscreen.SplashScreen;
import androidx.lifecycle.ViewModelProvider;

import com.evbeno.pagem.R;
import com.evbeno.pagem.fragments.GenericDialogFragment;
import com.evbeno.pagem.login.LoginActivity;
import com.evbeno.pagem.notifications.NotificationDelivery;
import com.evbeno.pagem.persistence.PreferenceKey;
import com.evbeno.pagem.persistence.Preferences;
import com.evbeno.pagem.utils.Utils;
import com.evbeno.pagem.viewmodels.SplashViewModel;

import javax.inject.Inject;

import timber.log.Timber;

public class MainActivity extends Hilt_MainActivity {
    @Inject
    Preferences preferences;

    /**
     * Whatever sends this broadcast must use this exact action string, or the receiver never
     * fires.
     */
    public static final String INVALID_AUTH_INTENT_KEY = "com.evbeno.pagem-invalid-auth";

    private SplashViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashScreen.installSplashScreen(this);
        viewModel = new ViewModelProvider(this).get(SplashViewModel.class);
        // The emitted value is ignored, so any emission shows the dialog.
        viewModel.getShowVersionMismatch().observe(this, b -> showUpdateDialog());
        viewModel.getNextActivity().observe(this, this::goToClass);
        viewModel.getLogin().observe(this,this::login);
        // This registration is balanced by unregisterReceiver in onDestroy, so the receiver lives
        // exactly one create-to-destroy cycle.
        Utils.registerReceiver(invalidAuthTokenReceiver, new IntentFilter(INVALID_AUTH_INTENT_KEY), false,this);
        setContentView(R.layout.activity_main);
        hideActionAndSupportActionBar();
    }
    @Override
    protected void onStart() {
        super.onStart();
        NotificationDelivery.createNotificationChannels(getApplicationContext());
        // Because this runs on every start, the version is checked again each time the app returns
        // to the foreground.
        viewModel.checkForUpdate();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This call is needed so the receiver registered in onCreate does not outlive the
        // activity.
        unregisterReceiver(invalidAuthTokenReceiver);
    }

    private void login(Boolean login) {
        // Login emissions of false are ignored; only true starts DirectoryActivity.
        if (!login) return;
        // The launching intent's tab name is forwarded unchanged, even when it is null.
        String tabToSelect = getIntent().getStringExtra("tabSelection");
        Intent directoryIntent = new Intent(getApplicationContext(), DirectoryActivity.class);
        directoryIntent.putExtra("tabSelection", tabToSelect);
        // An email extra is always put, set to an empty string when no invitation link was used.
        directoryIntent.putExtra("emailToInvite",
                getInvitationLinkEmail());
        startActivity(directoryIntent);
    }

    /**
     * extract someone's email if a user used an invitation link
     *
     * @return an email (might be empty string)
     */
    private String getInvitationLinkEmail() {
        Uri link = getIntent().getData();
        // An email is returned only when there is a data URI carrying an inviter query parameter.
        // For example, a link ending in ?inviter=x gives "x", while a missing URI or a missing
        // parameter gives "".
        if (link != null && link.getQueryParameter("inviter") != null) {
            String email = link.getQueryParameter("inviter");
            Timber.i("Email to invite %s", email);
            return email;
        } else {
            return "";
        }
    }

    private void showUpdateDialog() {
        displayVersionMismatchDialog();
    }

    private void displayVersionMismatchDialog() {
        GenericDialogFragment versionMismatchDialog = new GenericDialogFragment();
        versionMismatchDialog.setTitle("Pagem Outdated");
        versionMismatchDialog.setMessage("Your Pagem is out of date, and may not function properly. Please check the Google Play Store as the update should be there shortly.");
        // Continue resumes the flow by asking the view model to verify the user despite the
        // mismatch, and Exit closes every activity in this task.
        versionMismatchDialog.setNeutralButton(getString(R.string.continue_button), () -> viewModel.verifyUser());
        versionMismatchDialog.setPositiveButton(getString(R.string.google_play_button), this::linkToGooglePlayStore);
        versionMismatchDialog.setNegativeButton(getString(R.string.exit_button), this::finishAffinity);
        versionMismatchDialog.show(getSupportFragmentManager(), null);
    }

    private void linkToGooglePlayStore() {
        Intent browser = new Intent(Intent.ACTION_VIEW);
        browser.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.evbeno.pagem"));
        // Targeting the Play Store app package makes the link open there rather than in a browser.
        browser.setPackage("com.android.vending");
        startActivity(browser);
    }

    private final BroadcastReceiver invalidAuthTokenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The token is removed before leaving, so LoginActivity starts with no stored token.
            preferences.removeValue(PreferenceKey.AuthToken);
            goToClass(LoginActivity.class);
        }
    };
}
