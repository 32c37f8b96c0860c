/*
 * Tests sending pages from the directory list that DirectoryAppTest sets up. Paging a group shows
 * its page type, sends the capped message to the backend and switches to the history. Pressing the
 * page icon explains in a dialog why a page is refused: notifications not allowed, a business
 * account, or an unverified email. row finds a list entry by name, and each case presses its
 * sendPageIcon.
 */
package com.evbeno.pagem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evbeno.pagem.activities.DirectoryActivity;
import com.evbeno.pagem.fragments.GenericDialogFragment;
import com.evbeno.pagem.fragments.HistoryFragment;

import org.junit.Test;

import java.util.List;
import java.util.Map;

public class SendPageTest extends DirectoryAppTest {

    @Test
    public void pagingAGroupSendsItsPageTypeAndOpensHistory() {
        // Notifications must be allowed first, else the icon asks for that permission instead, as
        // the next test shows.
        notificationsAllowed();
        DirectoryActivity a = startSignedIn("token-carol");
        row(a, "Weekend Crew").findViewById(R.id.sendPageIcon).performClick();
        GenericDialogFragment d = dialog(a, "Page Weekend Crew");
        assertEquals("Broadcast", text(d.getDialog().findViewById(R.id.page_type)));
        d.getDialogInput().setText("Water leak on the second floor, come now");
        press(d, R.id.positive_button);
        // After sending, the fragment container holds HistoryFragment.
        waitUntil(() -> a.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HistoryFragment);

        // Broadcast pages every member at once, the sender too; the message is capped at 30 characters.
        List<Map<String, Object>> pushes = backend.takePushes("carol@example.com");
        // takePushes returns the pushes sent to that user; the message prints them all if none
        // matches.
        assertTrue(pushes.toString(), pushes.stream().anyMatch(p -> "ALERT".equals(p.get("type"))
                && "Water leak on the second floor".equals(p.get("body")) && "Carol Chen".equals(p.get("senderPageeName"))));
    }

    @Test
    public void pageButtonExplainsWhyAPageCannotBeSent() {
        DirectoryActivity alice = startSignedIn("token-alice");
        // Dialogs shown at start are closed so the notification prompt is the one found.
        closeDialogs(alice);
        row(alice, "Bob Baker").findViewById(R.id.sendPageIcon).performClick();
        // Without permission the icon shows the Push Notifications prompt; declining it sends
        // nothing.
        press(dialog(alice, "Push Notifications"), R.id.negative_button);

        notificationsAllowed();
        row(alice, "Acme Plumbing").findViewById(R.id.sendPageIcon).performClick();
        // A business account refuses the page with an explanatory Notice.
        assertTrue(text(dialog(alice, "Notice").getDialog().findViewById(R.id.message)).startsWith("Business/Organization accounts cannot be paged"));

        DirectoryActivity erin = startSignedIn("token-erin");
        // Paging from an unverified account, even to itself, brings up the email verification
        // dialog instead.
        row(erin, "Erin Evans").findViewById(R.id.sendPageIcon).performClick();
        dialog(erin, app().getString(R.string.email_verification));
    }
}
