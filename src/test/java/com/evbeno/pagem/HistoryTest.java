package com.evbeno.pagem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evbeno.pagem.activities.DirectoryActivity;
import com.evbeno.pagem.views.MessageEventEntryView;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.After;
import org.junit.Test;

import java.time.Duration;
import java.util.Map;

/** Job 12: the History tab. Carol pages Bob from another device; Frank's history is made long. */
public class HistoryTest extends TabTest {

    private static void carolPagesBob(String body) throws Exception {
        for (JsonNode e : api("token-carol", "GET", "/pagees", null).path("pageeDirectoryEntries"))
            if (e.path("pageeName").asText().equals("Bob Baker"))
                api("token-carol", "POST", "/pagees/sendPage", Map.of("receiverPageeId", e.path("pageeId").asLong(),
                        "body", body, "source", "ANDROID", "sendPageToSender", true));
    }

    private static DirectoryActivity openHistory(String token) {
        DirectoryActivity activity = startSignedIn(token);
        activity.findViewById(R.id.nav_history).performClick();
        return activity;
    }

    /** The newest history row that cancels its page when tapped. */
    private static View cancelRow(Activity a) {
        return find(a.getWindow().getDecorView(), MessageEventEntryView.class, View::hasOnClickListeners);
    }

    @After
    public void dropPushes() {
        backend.takePushes("bob@example.com");
        backend.takePushes("carol@example.com");
    }

    @Test
    public void pendingPageIsCanceledFromHistory() throws Exception {
        carolPagesBob("Server room is flooding");
        DirectoryActivity activity = openHistory("token-carol");
        waitUntil(() -> screen(activity).contains("Server room is flooding") && cancelRow(activity) != null);
        assertEquals("Paging Bob Baker", ((TextView) cancelRow(activity).findViewById(R.id.message_right_combined_message)).getText().toString());

        cancelRow(activity).performClick();
        waitUntil(() -> screen(activity).contains("canceled the page"));
        assertNull(cancelRow(activity));
    }

    @Test
    public void pendingPageIsFollowedUntilAnsweredAndAStaleCancelIsRefused() throws Exception {
        carolPagesBob("Can you cover the night shift?");
        DirectoryActivity activity = openHistory("token-carol");
        waitUntil(() -> screen(activity).contains("cover the night shift") && cancelRow(activity) != null);

        // Bob acknowledges on his phone; Carol's screen still offers to cancel.
        String eventId = backend.takePushes("bob@example.com").stream()
                .filter(p -> "Can you cover the night shift?".equals(p.get("body")))
                .map(p -> (String) p.get("pageeEventIdString")).findFirst().orElseThrow();
        api("token-bob", "POST", "/pagees/acknowledgePage", Map.of("pageeEventIdString", eventId));
        cancelRow(activity).performClick();
        waitUntil(() -> screen(activity).contains("This page can no longer be canceled."));
        assertFalse(screen(activity).contains("acknowledged the page"));

        // While a page is pending the tab asks again after 3 s, with no pull to refresh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitUntil(() -> screen(activity).contains("Bob Baker\nacknowledged the page"));
        assertNull(cancelRow(activity));
    }

    @Test
    public void loadMoreShowsTheOlderHundred() throws Exception {
        String name = "Relay " + System.nanoTime();
        long entry = api("token-frank", "POST", "/pagees/createGroup/v2", Map.of("name", name + " 0")).path("id").asLong();
        for (int i = 1; i <= 100; i++)
            api("token-frank", "POST", "/pagees/saveGroup", Map.of("groupEntryId", entry, "groupName", name + " " + i));
        api("token-frank", "POST", "/pagees/deleteGroup", Map.of("groupEntryId", entry));

        DirectoryActivity activity = openHistory("token-frank");
        waitUntil(() -> find(activity.getWindow().getDecorView(), View.class, v -> v.getId() == R.id.loadMoreHistoryButton) != null);
        View more = activity.findViewById(R.id.loadMoreHistoryButton); // shown only for a full page of 100
        assertFalse(screen(activity).contains("created the group " + name));

        more.performClick();
        waitUntil(() -> screen(activity).contains("Frank Foster created the group " + name + " 0"));
        assertFalse(screen(activity).contains("deleted the group"));
        assertEquals(View.GONE, more.getVisibility());
    }
}
