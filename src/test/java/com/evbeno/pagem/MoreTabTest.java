/*
 * Tests the More tab of the directory after signing in with a stored token. A bug report reaches
 * the server, and Account Settings opens SettingsActivity, whose entries each launch a web view of
 * their own page. Switch User returns to login, and the page sound and ramp-up switch are saved to
 * preferences and shown again on a later visit. openMore is the common start and rampUp finds the
 * tab's switch.
 */
package com.evbeno.pagem;

import static androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt.createEmptyComposeRule;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.AssertionsKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.test.FiltersKt;
import androidx.compose.ui.test.SemanticsMatcher;
import androidx.compose.ui.test.SemanticsNodeInteraction;
import androidx.compose.ui.test.junit4.ComposeTestRule;

import com.evbeno.pagem.activities.DirectoryActivity;
import com.evbeno.pagem.login.LoginActivity;
import com.evbeno.pagem.settings.SettingsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The rest of the More tab. */
public class MoreTabTest extends AppTest {
    /**
     * An empty rule, so nodes are searched in the content of activities the test starts itself.
     */
    @Rule public ComposeTestRule compose = createEmptyComposeRule();

    private static DirectoryActivity openMore() {
        DirectoryActivity activity = startSignedIn("token-bob");
        // Tapping the bottom navigation item swaps the More tab into the directory.
        activity.findViewById(R.id.nav_more).performClick();
        return activity;
    }

    private SemanticsNodeInteraction rampUp() {
        // onNode fails unless exactly one node matches, so the tab must hold a single toggleable
        // control, the ramp-up switch.
        return compose.onNode(FiltersKt.isToggleable(), false);
    }

    @Test
    public void bugReportAccountPagesAndSwitchUser() {
        DirectoryActivity activity = openMore();
        click(compose, "Send Bug Report");
        dialog(activity, "Send Error Report").getDialogInput().setText("The alarm rang twice");
        // The dialog is looked up again by title before pressing; the test then waits for the
        // confirmation that follows the server's reply.
        press(dialog(activity, "Send Error Report"), R.id.positive_button);
        waitUntil(() -> screen(activity).contains("Error report sent!"));

        click(compose, "Account Settings");
        next(SettingsActivity.class);
        // Each pair is an entry's label and the path its web page ends with.
        String[][] pages = {{"My Profile", "myProfile"}, {"Account Settings", "accountSettings"}, {"Email Paging", "emailPaging"}, {"API Access", "apiAccess"},
                {"Create a Business Account", "businessAccount"}, {"Delete Account", "deleteAccount"}};
        for (String[] page : pages) {
            // Only the settings screen's entries are Buttons; the More tab below has its own "Account Settings".
            ActionsKt.performClick(ActionsKt.performScrollTo(compose.onNode(FiltersKt.hasText(page[0], false, false)
                    .and(SemanticsMatcher.Companion.keyIsDefined(SemanticsProperties.INSTANCE.getRole())), false)));
            // Each click must start one ACTION_VIEW intent; reading it consumes it, so the next
            // entry's intent is checked on its own.
            Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            // The data is the site base followed by the entry's path.
            assertEquals("https://www.alertsite.example/" + page[1], opened.getDataString());
        }

        click(compose, "Switch User");
        // Switch User leaves the directory for the login screen.
        next(LoginActivity.class);
    }

    @Test
    public void pageSoundAndRampUpAreKeptUntilReset() {
        DirectoryActivity activity = openMore();
        click(compose, "Choose Sound");
        // The positive button opens the system ringtone picker for a result.
        press(dialog(activity, "Choose Page Sound"), R.id.positive_button);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.intent.getAction());
        Uri tone = Uri.parse("content://media/internal/audio/media/7"); // a ringtone on this device
        // Robolectric's MediaPlayer plays only sources it is told of, so the tone is registered
        // before the picker's result comes back.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), tone), new ShadowMediaPlayer.MediaInfo());
        // Returning RESULT_OK with the picked URI, as the picker would, makes the app store it as
        // the page sound.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, tone));
        // One click on the switch changes ramp-up from its starting state.
        ActionsKt.performClick(rampUp());
        waitUntil(() -> true);

        // A later visit to the tab reads both back.
        activity.findViewById(R.id.nav_pagees).performClick();
        // Going to the pagees tab and back makes the More tab show its state again.
        activity.findViewById(R.id.nav_more).performClick();
        waitUntil(() -> shows(compose, "Choose Sound"));
        // After the single click the switch reads as off, so ramp-up started on.
        AssertionsKt.assertIsOff(rampUp());
        assertEquals(tone.toString(), prefs().getString("pageSound", null));
        String name = prefs().getString("ringtoneName", null);
        // The stored ringtone title replaces the default name Pagem on the tab.
        assertTrue(shows(compose, name) && !shows(compose, "Pagem"));

        click(compose, "Choose Sound");
        // The neutral button resets the sound, and the default name returns.
        press(dialog(activity, "Choose Page Sound"), R.id.neutral_button);
        waitUntil(() -> shows(compose, "Pagem"));
        assertNull(prefs().getString("pageSound", null));
        // With a default of true, only a stored false passes: reset clears the sound but leaves
        // ramp-up off.
        assertFalse(prefs().getBoolean("rampUp", true));
    }
}
