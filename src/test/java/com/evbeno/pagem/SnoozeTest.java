/*
 * Robolectric tests of snoozing from the More tab. They drive DirectoryActivity's views and its
 * Compose content, and check each result both on screen and through the isSnoozed endpoint called
 * with the same token. The first test snoozes from the dialog's list, then finds that Snooze asks
 * to re-enable alerts. The second snoozes through the endpoint before launch, so the banners show
 * state the app did not set itself.
 */
package com.evbeno.pagem;

import static androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt.createEmptyComposeRule;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.compose.ui.test.junit4.ComposeTestRule;

import com.evbeno.pagem.activities.DirectoryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

/** Snooze from the More tab. */
public class SnoozeTest extends AppTest {
    /**
     * createEmptyComposeRule starts no activity of its own. The activity comes from startSignedIn,
     * and the rule is used only to find and click Compose nodes inside it.
     */
    @Rule public ComposeTestRule compose = createEmptyComposeRule();

    @Test
    public void snoozeForeverThenReenableAlerts() {
        DirectoryActivity activity = startSignedIn("token-frank");
        activity.findViewById(R.id.nav_more).performClick();
        click(compose, "Snooze");
        // Index 3 is the fourth choice in the list. The assertions that follow show it is the one
        // that snoozes permanently.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        waitUntil(() -> shows(compose, "You are snoozed permanently"));
        assertEquals("Permanent", call("token-frank", "/pagees/isSnoozed", null).asText());

        activity.findViewById(R.id.nav_pagees).performClick();
        waitUntil(() -> screen(activity).contains("You are snoozed permanently")); // the directory's banner

        activity.findViewById(R.id.nav_more).performClick();
        click(compose, "Snooze");
        // While snoozed, tapping Snooze brings up a dialog whose message is a question rather than
        // a list of lengths, so the text is read from that dialog's message view.
        assertEquals("Re-enable alerts?", text(dialog(activity).getDialog().findViewById(R.id.message)));
        press(dialog(activity), R.id.positive_button);
        // Both conditions are polled together: the screen must show the confirmation, and the More
        // tab must no longer show the permanent-snooze line.
        waitUntil(() -> screen(activity).contains("Alerts enabled.") && !shows(compose, "You are snoozed permanently"));
        assertEquals("NotSnoozed", call("token-frank", "/pagees/isSnoozed", null).asText());
    }

    @Test
    public void snoozeSetElsewhereIsShownAndSnoozeOffersToReenable() {
        // 8 * 3600_000 ms is 28,800,000 ms, which is eight hours. The snooze is therefore
        // temporary and still running for the whole test.
        call("token-frank", "/pagees/snooze", Map.of("snoozeLengthMs", 8 * 3600_000L));
        DirectoryActivity activity = startSignedIn("token-frank");
        waitUntil(() -> screen(activity).contains("You are snoozed temporarily")); // the directory's banner

        activity.findViewById(R.id.nav_more).performClick();
        waitUntil(() -> shows(compose, "You are snoozed temporarily"));
        click(compose, "Snooze");
        // The neutral button leaves the snooze in place, as the isSnoozed check below still
        // reports Temporary.
        press(dialog(activity), R.id.neutral_button);
        assertEquals("Temporary", call("token-frank", "/pagees/isSnoozed", null).asText());
    }
}
