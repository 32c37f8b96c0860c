/*
 * Main screen, whose bottom navigation switches among directory, history and more fragments in one
 * container. onCreate registers a receiver for notification broadcasts and starts push
 * registration, guarded by static flags so it is attempted once until those flags change. It then
 * picks the first fragment from the "tabSelection" extra. A notification broadcast refreshes the
 * current fragment when it is the directory or history one. On resume, a stored incoming-page flag
 * opens FullScreenAlertActivity, and back sends the task to the background.
 */
package com.evbeno.pagem.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.evbeno.pagem.R;
import com.evbeno.pagem.fragments.BaseFragment;
import com.evbeno.pagem.fragments.DirectoryFragment;
import com.evbeno.pagem.fragments.HistoryFragment;
import com.evbeno.pagem.login.LoginActivity;
import com.evbeno.pagem.moreview.MoreFragment;
import com.evbeno.pagem.notifications.PushRegistration;
import com.evbeno.pagem.persistence.NonPersistentPrefs;
import com.evbeno.pagem.persistence.PreferenceKey;
import com.evbeno.pagem.persistence.Preferences;
import com.evbeno.pagem.utils.Utils;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class DirectoryActivity extends Hilt_DirectoryActivity {

    /**
     * Injected fields are usable in onCreate once super.onCreate has run.
     */
    @Inject Preferences preferences;
    @Inject PushRegistration pushRegistration;

    /**
     * The fragment last placed in the container. The navigation listener compares against its
     * class, and the receiver uses it to choose what to refresh.
     */
    private Fragment       currentFragment;
    private BottomNavigationView bottomNav;
    /**
     * Broadcasts must use this exact action string to reach notificationReceiver.
     */
    public static final String NOTIFICATION_RECEIVED_INTENT_KEY =
            "com.evbeno.pagem-notification-received";


    private final BroadcastReceiver notificationReceiver = new BroadcastReceiver() {@Override
                public void onReceive(Context context, Intent intent) {
                    // Broadcasts that arrive before onCreate picks a fragment are ignored;
                    // MoreFragment is never refreshed.
                    if (currentFragment == null) return;
                    if (currentFragment instanceof DirectoryFragment) {
                        ((DirectoryFragment)currentFragment).refresh();
                    } else if (currentFragment instanceof HistoryFragment) {
                        ((HistoryFragment)currentFragment).refresh();
                    }
                }
            };

    private final BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener =
            new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            BaseFragment selectedFragment = null;

            switch (item.getItemId()) {
                case R.id.nav_pagees:
                    selectedFragment = new DirectoryFragment();
                    break;

                case R.id.nav_history:
                    selectedFragment = new HistoryFragment();
                    break;

                case R.id.nav_more:
                    selectedFragment = new MoreFragment();
                    break;
            }

            // Reselecting the tab already shown does nothing, so the fragment is not rebuilt, and
            // an unknown item id also does nothing. Returning true marks the tapped item as
            // selected either way.
            if (selectedFragment != null &&
                    !selectedFragment.getClass().equals(currentFragment.getClass())) {
                currentFragment = selectedFragment;
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, selectedFragment)
                        .commit();
            }

            return true;
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_directory);
        NonPersistentPrefs.sessionActive = true;
        hideActionAndSupportActionBar();

        // Registered in onCreate and unregistered in onDestroy, so it stays active for this
        // activity's whole lifetime, including while stopped.
        Utils.registerReceiver(notificationReceiver,
                new IntentFilter(NOTIFICATION_RECEIVED_INTENT_KEY),false, this);

        bottomNav = findViewById(R.id.bottom_navigation);
        bottomNav.setOnNavigationItemSelectedListener(navigationItemSelectedListener);

        if (!NonPersistentPrefs.registeredForPushNotifications &&
                !NonPersistentPrefs.verificationNetworkError) {
            // The flag is set before the asynchronous call, so an instance created in the meantime
            // does not register again. Success does nothing, and failure goes to goToLogin.
            NonPersistentPrefs.registeredForPushNotifications = true;
            pushRegistration.registerForPushNotification(() -> {},this::goToLogin);
        }

        Intent intentIn = this.getIntent();
        String tabSelection = intentIn.getStringExtra("tabSelection");

        Bundle bundle = new Bundle();

        // A missing extra, or any value other than "history", opens the directory tab.
        if (tabSelection == null) {
            currentFragment = new DirectoryFragment();
        } else if (tabSelection.equals("history")) {
            currentFragment = new HistoryFragment();
            // setSelectedItemId triggers the navigation listener, but currentFragment is already a
            // HistoryFragment, so the class check blocks a second transaction.
            gotoHistoryFragment();
        } else {
            currentFragment = new DirectoryFragment();
        }

        // emailToInvite may be null; it goes only to the first fragment, not to tabs opened later,
        // nor to the one made when the activity is re-created.
        if (savedInstanceState == null) bundle.putString("emailToInvite", intentIn.getStringExtra("emailToInvite"));
        currentFragment.setArguments(bundle);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, currentFragment)
                .commit();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void goToLogin(String errorMessage) {
        // Shows the error popup, then opens LoginActivity on the main thread after 4000 ms; this
        // activity is not finished.
        this.showError("Error registering for push notifications. Please login again: " + errorMessage);
        (new Handler(Looper.getMainLooper())).postDelayed(
                () -> this.goToClass(LoginActivity.class), 4000);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While the stored IncomingPage flag (default false) stays true, the full-screen alert
        // opens each time this screen resumes.
        if (preferences.getBoolean(PreferenceKey.IncomingPage, false)) {
            startActivity(new Intent(this, FullScreenAlertActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        unregisterReceiver(notificationReceiver);
    }

    public void gotoHistoryFragment() {
        // Changing the selected item runs navigationItemSelectedListener, which swaps in
        // HistoryFragment unless it is already current.
        bottomNav.setSelectedItemId(R.id.nav_history);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
            @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onBackPressed() {
        // Puts the whole task behind other tasks before the inherited back handling runs,
        // including BaseActivity's slide animation.
        moveTaskToBack(true);
        super.onBackPressed();
    }
}
