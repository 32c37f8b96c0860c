/*
 * Exercises the History tab with pages and group changes made through the backend API as another
 * device would. Rows that can still cancel their page are found as MessageEventEntryView instances
 * with a click listener, so a row losing its listener means the page can no longer be cancelled.
 * One test acknowledges as Bob while Carol's screen still offers cancel, checking the refusal and
 * the timed refresh while a page is pending; another creates, renames and deletes a group so the
 * history passes one page and needs load more.
 */
package com.evbeno.pagem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.evbeno.pagem.activities.DirectoryActivity;
import com.evbeno.pagem.views.MessageEventEntryView;

import org.junit.Test;

import java.time.Duration;
import java.util.Map;

/** The History tab. Carol pages Bob from another device; Frank's history is made long. */
public class HistoryTest extends AppTest {

    private static DirectoryActivity openHistory(String token) {
        DirectoryActivity activity = startSignedIn(token);
        // The tab switch is not waited for here; callers wait on the screen's contents instead.
        activity.findViewById(R.id.nav_history).performClick();
        return activity;
    }

    /** The newest history row that cancels its page when tapped. */
    private static View cancelRow(Activity a) {
        // find walks visible views depth first, so the first such row in view order is returned,
        // or null when none has a listener.
        return find(a.getWindow().getDecorView(), MessageEventEntryView.class, View::hasOnClickListeners);
    }

    @Test
    public void pendingPageIsCanceledFromHistory() {
        // Sent before Carol's app starts, so the first history load already holds it.
        page("token-carol", "Bob Baker", "bob@example.com", "Server room is flooding");
        DirectoryActivity activity = openHistory("token-carol");
        waitUntil(() -> screen(activity).contains("Server room is flooding") && cancelRow(activity) != null);
        // A pending page's row reads "Paging" plus the pagee's name.
        assertEquals("Paging Bob Baker", text(cancelRow(activity).findViewById(R.id.message_right_combined_message)));

        cancelRow(activity).performClick();
        waitUntil(() -> screen(activity).contains("canceled the page"));
        assertNull(cancelRow(activity));
    }

    @Test
    public void pendingPageIsFollowedUntilAnsweredAndAStaleCancelIsRefused() {
        Map<String, Object> alert = page("token-carol", "Bob Baker", "bob@example.com", "Can you cover the night shift?");
        DirectoryActivity activity = openHistory("token-carol");
        waitUntil(() -> screen(activity).contains("cover the night shift") && cancelRow(activity) != null);

        // Bob acknowledges on his phone; Carol's screen still offers to cancel.
        call("token-bob", "/pagees/acknowledgePage", Map.of("pageeEventIdString", alert.get("pageeEventIdString")));
        // The row keeps its listener from the last load, so the cancel goes out after Bob's
        // acknowledgement and is refused.
        cancelRow(activity).performClick();
        waitUntil(() -> screen(activity).contains("This page can no longer be canceled."));
        // The refusal alone must not reload the list; the acknowledgement shows only after the
        // timed refresh below.
        assertFalse(screen(activity).contains("acknowledged the page"));

        // While a page is pending the tab asks again after 3 s, with no pull to refresh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // screen joins texts with newlines, so the name and the action sit in separate TextViews.
        waitUntil(() -> screen(activity).contains("Bob Baker\nacknowledged the page"));
        assertNull(cancelRow(activity));
    }

    @Test
    public void loadMoreShowsTheOlderHundred() {
        long entry = newGroup("token-frank", "Relay 0");
        // With one event per call, the create, 100 renames and the delete make 102; the newest
        // hundred run from the delete down to the rename to Relay 2, leaving the create for the
        // older page.
        for (int i = 1; i <= 100; i++) call("token-frank", "/pagees/saveGroup", Map.of("groupEntryId", entry, "groupName", "Relay " + i));
        call("token-frank", "/pagees/deleteGroup", Map.of("groupEntryId", entry));

        DirectoryActivity activity = openHistory("token-frank");
        waitUntil(() -> find(activity.getWindow().getDecorView(), View.class, v -> v.getId() == R.id.loadMoreHistoryButton) != null);
        View more = activity.findViewById(R.id.loadMoreHistoryButton); // shown only for a full page of 100
        // The create is the oldest of these events, so it lies beyond the first hundred.
        assertFalse(screen(activity).contains("created the group Relay"));

        more.performClick();
        waitUntil(() -> screen(activity).contains("Frank Foster created the group Relay 0"));
        // The newest event, the delete, is off the screen once the older hundred load, so they
        // take the first page's place.
        assertFalse(screen(activity).contains("deleted the group"));
        // The older page holds fewer than 100 events, so the button is gone.
        assertEquals(View.GONE, more.getVisibility());
    }
}
