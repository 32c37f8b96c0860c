/*
 * Checks the directory screen end to end against the backend: the entry list and its search
 * filter, the alert strip of licence warnings, invites and account alerts, the bottom tabs, and
 * the dialogs that accepting or rejecting an invite raises. Several tests first bend the backend
 * with grantLicences or answerWith to force a licence count, a refusal or an unreadable reply,
 * then read the screen through DirectoryAppTest's helpers. The invite tests enter through
 * MainActivity with a view intent, as a tapped link would, and keep the ActivityController so the
 * directory can be recreated. Reloads come from a broadcast and from calling the swipe layout's
 * refresh listener directly.
 */
package com.evbeno.pagem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evbeno.pagem.activities.AddPageeActivity;
import com.evbeno.pagem.activities.DirectoryActivity;
import com.evbeno.pagem.activities.MainActivity;
import com.evbeno.pagem.fragments.GenericDialogFragment;
import com.evbeno.pagem.fragments.HistoryFragment;
import com.evbeno.pagem.moreview.MoreFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DirectoryTest extends DirectoryAppTest {

    @Test
    public void directoryListsEntriesAndAlertsAndFiltersOnSearch() {
        DirectoryActivity a = startSignedIn("token-alice");
        List<String> names = rowsOnceShown(a, "Weekend Crew");
        assertTrue(names.containsAll(List.of("Acme Plumbing", "Bob Baker", "Night Shift")));
        stripItem(a, "Frank Foster invited you to connect");
        List<String> strip = strip(a);
        // The licence warning must be the first strip item; the message argument shows what was
        // there on failure, and \d+ lets the count follow the seeded data.
        assertTrue(strip.get(0), strip.get(0).matches("You have \\d+ more pagees than licenses.*"));
        assertTrue(strip.contains("Invitation sent to ivan@example.com"));

        a.findViewById(R.id.pagee_search_button).performClick();
        ((EditText) a.findViewById(R.id.pagee_search_edittext)).setText("SHIFT");
        // Uppercase input must still leave only Night Shift; rowsOnceShown waits for that name,
        // and waitUntil repeats until the filter has shrunk the list to one row.
        waitUntil(() -> rowsOnceShown(a, "Night Shift").size() == 1);
        a.findViewById(R.id.pagee_search_exit_button).performClick();
        // Leaving search must bring back exactly as many rows as were captured before searching.
        waitUntil(() -> rowsOnceShown(a, "Bob Baker").size() == names.size());
    }

    @Test
    public void bottomNavigationSwitchesTabs() {
        DirectoryActivity a = startSignedIn("token-bob");
        a.findViewById(R.id.nav_history).performClick();
        // shown reads the fragment in fragment_container, so each tab click is checked by the
        // fragment class it swaps in.
        waitUntil(() -> shown(a) instanceof HistoryFragment);
        a.findViewById(R.id.nav_more).performClick();
        waitUntil(() -> shown(a) instanceof MoreFragment);
        a.findViewById(R.id.nav_pagees).performClick();
        rowsOnceShown(a, "Weekend Crew");
    }

    private static Fragment shown(DirectoryActivity a) {
        // Null while the container holds no fragment.
        return a.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void acceptingAnInviteWithoutLicencesShowsTheLicenceDialog() {
        DirectoryActivity a = startSignedIn("token-alice");
        // On an invite item button2 accepts and button1 rejects, as the confirmation texts in this
        // test and the next invite test show.
        stripItem(a, "Frank Foster invited you to connect").findViewById(R.id.account_alert_button2).performClick();
        GenericDialogFragment confirm = dialog(a, "Confirmation");
        assertEquals("Accept invitation from Frank Foster?", text(confirm.getDialog().findViewById(R.id.message)));
        press(confirm, R.id.positive_button);
        // Alice has no spare licence, so confirming brings the licence dialog; its title comes
        // from resources to match the app's own text.
        press(dialog(a, app().getString(R.string.insufficientLicensesDialogTitle)), R.id.positive_button);
        // The invite stays in the strip because the accept did not go through.
        stripItem(a, "Frank Foster invited you to connect");
    }

    @Test
    public void dismissedAccountAlertIsGone() {
        DirectoryActivity a = startSignedIn("token-alice");
        String alert = "Your e-mail paging address is ready: alice@page.alertservice.example";
        // On an account alert, button1 dismisses it.
        stripItem(a, alert).findViewById(R.id.account_alert_button1).performClick();
        waitUntil(() -> !strip(a).contains(alert));
    }

    @Test
    public void inviteLinkInvitesTheInviterWhoCanReject() {
        // One licence is granted to Erin before the link is opened.
        backend.grantLicences("erin@example.com", 1);
        ActivityController<DirectoryActivity> directory = openInviteLink("token-erin");
        DirectoryActivity erin = directory.get();
        stripItem(erin, "Invitation sent to frank@example.com");
        waitUntil(() -> "Invitation Sent".equals(popup(erin)));
        // A rotation doesn't send the invite again, which the server would refuse as a repeat.
        DirectoryActivity rotated = directory.recreate().get();
        stripItem(rotated, "Invitation sent to frank@example.com");
        // A second of idling gives a repeated invite, if one were sent, time to come back as the
        // refusal popup checked next.
        idleFor(1000);
        assertNotEquals("You already invited frank@example.com.", popup(rotated));

        // Frank then signs in on the same device; signedInAs overwrites Erin's stored token.
        DirectoryActivity frank = startSignedIn("token-frank");
        stripItem(frank, "Erin Evans invited you to connect").findViewById(R.id.account_alert_button1).performClick();
        GenericDialogFragment confirm = dialog(frank, "Confirmation");
        assertEquals("Reject invitation from Erin Evans?", text(confirm.getDialog().findViewById(R.id.message)));
        press(confirm, R.id.positive_button);
        waitUntil(() -> !strip(frank).contains("Erin Evans invited you to connect"));
    }

    @Test
    public void inviteLinkRefusedWithoutAReasonShowsAnError() {
        // A refusal with no errorMessage; a popup must appear all the same, whatever text the app
        // chooses.
        backend.answerWith("POST /pagees/invite", "{\"success\":false}");
        DirectoryActivity erin = openInviteLink("token-erin").get();
        waitUntil(() -> popup(erin) != null);
    }

    /** Opens the app, signed in, from Frank's invite link, and follows it to the directory. */
    private static ActivityController<DirectoryActivity> openInviteLink(String token) {
        signedInAs(token);
        Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.alertservice.example/invite?inviter=frank%40example.com"))).setup();
        // Returned as a controller so the caller can recreate the directory.
        return nextController(DirectoryActivity.class);
    }

    @Test
    public void unreadableDirectoryShowsAnErrorAndAddStillOpens() {
        // A non-JSON body for the directory fetch; the add button must still open AddPageeActivity
        // with no list loaded.
        backend.answerWith("GET /pagees", "<html>Bad gateway</html>");
        DirectoryActivity a = startSignedIn("token-alice");
        waitUntil(() -> popup(a) != null);
        a.findViewById(R.id.pagee_add_new_button).performClick();
        next(AddPageeActivity.class);
    }

    @Test
    public void pushBroadcastAndPullDownReloadTheDirectory() {
        DirectoryActivity a = startSignedIn("token-carol");
        // over is the excess the warning shows; each licence grant must cut it by one once the
        // screen reloads.
        int over = overLimit(a);
        backend.grantLicences("carol@example.com", 1);
        // Only the intent is broadcast, no push; the directory must reload on it alone.
        app().sendBroadcast(new Intent(DirectoryActivity.NOTIFICATION_RECEIVED_INTENT_KEY));
        waitUntil(() -> overLimit(a) == over - 1);
        backend.grantLicences("carol@example.com", 1);
        pullDown(a.findViewById(R.id.pageesSwipeRefreshLayout));
        // Math.max covers an account over by one, where the warning goes and overLimit gives 0.
        // With over = 1: 0 after the broadcast, still 0 after the pull.
        waitUntil(() -> overLimit(a) == Math.max(0, over - 2));
    }

    /** How many pagees the licence warning says the account is over its licences (0: no warning). */
    private static int overLimit(DirectoryActivity a) {
        // Waits for Carol Chen's row so the strip is read from a loaded directory, not an empty
        // one.
        rowsOnceShown(a, "Carol Chen");
        List<String> strip = strip(a);
        // Only the first strip item is read, where the warning sits; an empty strip matches
        // nothing and gives 0. "You have 3 more pagees than licenses" gives 3.
        Matcher m = Pattern.compile("You have (\\d+) more").matcher(strip.isEmpty() ? "" : strip.get(0));
        return m.find() ? Integer.parseInt(m.group(1)) : 0;
    }

    /** What a pull-down does once the spinner is let go: the layout calls its refresh listener. */
    private static void pullDown(SwipeRefreshLayout layout) {
        try {
            // The listener is read by reflection and called directly, skipping the drag gesture
            // and spinner.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            // A failed lookup or access fails the test instead of skipping the reload.
            throw new AssertionError(e);
        }
    }
}
