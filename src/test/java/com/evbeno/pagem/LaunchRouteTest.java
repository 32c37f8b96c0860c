/*
 * Drives MainActivity, the launcher, through its routing outcomes. An outdated version brings up a
 * dialog whose buttons open the store listing, finish the launcher, or continue to
 * DirectoryActivity. A token the server rejects, whether at launch or on a later response, leads
 * to LoginActivity and clears auth_token. clickOutdated is the shared step, and the test backend
 * and preferences set before each launch decide the route.
 */
package com.evbeno.pagem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.evbeno.pagem.activities.DirectoryActivity;
import com.evbeno.pagem.activities.MainActivity;
import com.evbeno.pagem.fragments.GenericDialogFragment;
import com.evbeno.pagem.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The version check and its outdated dialog, and the invalid-auth broadcast. */
public class LaunchRouteTest extends AppTest {
    /** Starts the app and clicks a button of the outdated dialog; returns the launcher. */
    private static MainActivity clickOutdated(int button) {
        // Each call launches a new activity, so the three button presses in one test never act on
        // the same dialog.
        MainActivity main = launch(MainActivity.class).get();
        press(dialog(main), button);
        return main;
    }

    @Test
    public void outdatedAppShowsTheDialog() {
        // The backend reports 2.47 as the current version, which the launch check treats as
        // outdated here, so the dialog appears instead of routing on.
        backend.currentAppVersion("2.47");
        signedInAs("token-alice");
        clickOutdated(R.id.positive_button);
        // The positive button starts an ACTION_VIEW intent aimed at the store app's package, and
        // the application shadow hands it back as the next started activity.
        Intent store = shadowOf((Application) app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.evbeno.pagem", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());

        // The negative button finishes the launcher instead of routing on.
        assertTrue(clickOutdated(R.id.negative_button).isFinishing());

        // The neutral button lets the launch continue to the directory despite the old version.
        clickOutdated(R.id.neutral_button);
        next(DirectoryActivity.class);

        // After a rotation only the full dialog shows, not the one re-created without its content.
        MainActivity rotated = launch(MainActivity.class).recreate().get();
        dialog(rotated, "Pagem Outdated");
        // Every fragment is cast to GenericDialogFragment, so after recreation the launcher may
        // hold no other fragment type, and any showing dialog with another title fails.
        for (Fragment f : rotated.getSupportFragmentManager().getFragments()) {
            Dialog d = ((GenericDialogFragment) f).getDialog();
            if (d.isShowing()) assertEquals("Pagem Outdated", text(d.findViewById(R.id.title)));
        }
    }

    @Test
    public void invalidTokenInALaterResponseOpensLogin() {
        signedInAs("token-alice");
        launch(MainActivity.class);
        // A one-element array lets the lambda store the captured intent, since locals a lambda
        // assigns must be effectively final.
        Intent[] directory = new Intent[1];
        // Keeps the launcher's outgoing intent so the directory can be built by hand after the
        // token is swapped.
        waitUntil(() -> (directory[0] = shadowOf((Application) app()).getNextStartedActivity()) != null);
        assertEquals(DirectoryActivity.class.getName(), directory[0].getComponent().getClassName());
        // The server no longer knows the token when the directory loads.
        prefs().edit().putString("auth_token", "token-revoked").commit();
        // Built from the launcher's own intent, the directory makes its first request with the
        // revoked token and gets an invalid-auth answer.
        Robolectric.buildActivity(DirectoryActivity.class, directory[0]).setup();
        next(LoginActivity.class);
        // The stored token is removed, so the next launch also starts at login.
        assertNull(prefs().getString("auth_token", null));
    }

    @Test
    public void tokenUnknownAtLaunchOpensLogin() {
        // Here the token is already unknown when the launcher checks it.
        signedInAs("token-revoked");
        launch(MainActivity.class);
        next(LoginActivity.class);
        assertNull(prefs().getString("auth_token", null));
    }
}
