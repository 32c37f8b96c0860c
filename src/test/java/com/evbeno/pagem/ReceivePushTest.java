/*
 * Tests how the signed-in app handles pushes built by page or push, encrypted and handed over
 * through viaFirebase or viaPushy. An alert posts on the alerts channel, plays the alarm and
 * records its receipt. A later ALERT_COMPLETION removes it, restores the media volume and closes
 * the full-screen alert. Other cases cover a stale alert, overlapping alerts, connection checks,
 * status messages that refresh the history, undecryptable payloads reported to the server, and
 * token refresh. Assertions wait on posted notifications, the sounds list and backend logs.
 */
package com.evbeno.pagem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.media.AudioManager;
import android.os.Vibrator;

import com.evbeno.pagem.activities.DirectoryActivity;
import com.evbeno.pagem.activities.FullScreenAlertActivity;
import com.evbeno.pagem.notifications.FirebaseMessagingServiceImpl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.util.DataSource;

import java.time.Instant;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Receive by push, and push token refresh. */
public class ReceivePushTest extends PushSupport {

    @Test
    public void pageByFirebaseRingsUntilItsCompletionComesByPushy() throws PendingIntent.CanceledException {
        shadowOf(app().getSystemService(KeyguardManager.class)).setIsDeviceLocked(true); // so the open alert rings on
        startSignedIn("token-alice");
        AudioManager audio = app().getSystemService(AudioManager.class);
        // The media volume before the page; the alarm changes it, and the completion must put this
        // value back.
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        // page sends a real page through the backend and returns the alert push as a map,
        // including its pageeEventIdString.
        Map<String, Object> push = page("token-bob", "Alice Archer", "alice@example.com", "Server room is hot");
        viaFirebase(encrypted(push));

        // Polls until a notification on that channel exists.
        Notification alert = posted("com.evbeno.pagem-alerts");
        assertEquals("Page sent from Bob Baker", alert.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Server room is hot", alert.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Ignore", alert.actions[0].title);
        assertEquals("Acknowledge", alert.actions[1].title);
        // The backend's receipt for this event and user carries a handshake, so the app confirmed
        // receipt.
        assertEquals(true, backend.receipt((String) push.get("pageeEventIdString"), "alice@example.com").get("handshake"));
        // The flag marks a page as ringing until its completion arrives.
        assertTrue(prefs().getBoolean("incoming_page", false));
        // The alarm: the pager sound, and ramp-up's first cycle vibrates with the sound turned down.
        waitUntil(() -> shadowOf(app().getSystemService(Vibrator.class)).isVibrating());
        // List equality shows the bundled pager sound was played exactly once.
        assertEquals(List.of(DataSource.toDataSource("android.resource://com.evbeno.pagem/raw/pager")), sounds);

        // Firing the content intent opens the full-screen alert, as tapping the notification
        // would.
        alert.contentIntent.send();
        next(FullScreenAlertActivity.class);

        // The sender cancels from its own history first, so the server agrees with the completion
        // push that follows.
        cancelPage("token-bob", "Server room is hot");
        viaPushy(encrypted(push("alice@example.com", "ALERT_COMPLETION", "Bob Baker canceled the page.")));
        assertEquals("Bob Baker canceled the page.", posted("com.evbeno.pagem-notif").extras.getString(Notification.EXTRA_TITLE));
        // No alerts-channel notification remains once the completion is handled.
        assertTrue(posted().stream().noneMatch(n -> n.getChannelId().equals("com.evbeno.pagem-alerts")));
        assertFalse(prefs().getBoolean("incoming_page", true));
        assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        next(DirectoryActivity.class); // the full-screen alert closed
    }

    @Test
    public void lateAlertPlaysTheChosenSoundOnlyUntilTheAlarmSeesItIsStale() {
        startSignedIn("token-alice");
        // A chosen sound in preferences replaces the bundled pager sound.
        prefs().edit().putString("pageSound", "content://media/internal/audio/media/7").commit();
        AudioManager audio = app().getSystemService(AudioManager.class);
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        Map<String, Object> push = new HashMap<>(page("token-bob", "Alice Archer", "alice@example.com", "Delivered late"));
        // Backdating creation by an hour makes the alert stale when it arrives.
        push.put("dateCreated", Instant.now().minusSeconds(3600).toString());
        viaFirebase(encrypted(push));

        posted("com.evbeno.pagem-alerts");
        // The chosen sound still plays once before the alarm checks the page's age.
        assertEquals(List.of(DataSource.toDataSource("content://media/internal/audio/media/7")), sounds);
        // When the alarm finds the page stale it stops, which returns the volume without leaving
        // the device vibrating.
        waitUntil(() -> audio.getStreamVolume(AudioManager.STREAM_MUSIC) == volume);
        assertFalse(shadowOf(app().getSystemService(Vibrator.class)).isVibrating());
    }

    @Test
    public void aSecondPageWhileTheFirstRingsStillEndsAtTheUsersVolume() {
        startSignedIn("token-alice");
        AudioManager audio = app().getSystemService(AudioManager.class);
        // A known volume of 5 lets the test see the alarm change it and check that it comes back.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        viaFirebase(encrypted(page("token-bob", "Alice Archer", "alice@example.com", "First page")));
        // Waits until the first alarm has changed the volume, so the second page arrives while the
        // first rings.
        waitUntil(() -> audio.getStreamVolume(AudioManager.STREAM_MUSIC) != 5);
        viaFirebase(encrypted(page("token-bob", "Alice Archer", "alice@example.com", "Second page")));
        // Two sources played means both alerts started the alarm.
        waitUntil(() -> sounds.size() == 2);

        cancelPage("token-bob", "Second page");
        viaPushy(encrypted(push("alice@example.com", "ALERT_COMPLETION", "Bob Baker canceled the page.")));
        posted("com.evbeno.pagem-notif");
        // The end of the second alarm must restore 5, the volume before either alarm, not the one
        // in effect when the second began.
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void connectionCheckIsAnsweredWithoutANotification() {
        signedInAs("token-carol");
        viaFirebase("{\"type\":\"CONNECTION_CHECK\"}");
        // The backend log entry proves the app answered the check, and no notification may be
        // posted for it.
        waitUntil(() -> !backend.logs("connectionCheck").isEmpty());
        assertTrue(posted().isEmpty());
    }

    @Test
    public void messageLogsReceiptPostsANoticeAndRefreshesTheHistory() {
        // One declined page is in the history before the directory opens.
        declinedPage("History before the push");
        DirectoryActivity directory = startSignedIn("token-alice");
        directory.gotoHistoryFragment();
        waitUntil(() -> screen(directory).contains("History before the push"));
        // A second decline is made while the history is showing.
        declinedPage("History after the push");
        // Running the main looper's pending work shows the history does not refresh by itself.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(screen(directory).contains("History after the push"));

        // A STATUS_UPDATE posts a Notice with its text, logs a handshake to the backend and makes
        // the history reload.
        viaPushy(encrypted(push("alice@example.com", "STATUS_UPDATE", "Carol Chen declined your page.")));
        Notification notice = posted("com.evbeno.pagem-notif");
        assertEquals("Notice", notice.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Carol Chen declined your page.", notice.extras.getString(Notification.EXTRA_TEXT));
        waitUntil(() -> backend.logs("handshake").stream().anyMatch(l -> l.get("body").toString().contains("Carol Chen declined")));
        waitUntil(() -> screen(directory).contains("History after the push"));
    }

    /** Alice pages Carol, who declines. */
    private static void declinedPage(String body) {
        Map<String, Object> alert = page("token-alice", "Carol Chen", "carol@example.com", body);
        // The returned alert's pageeEventIdString lets the recipient's token decline it.
        call("token-carol", "/pagees/declinePage", Map.of("pageeEventIdString", alert.get("pageeEventIdString")));
    }

    /** An alert whose body is not encrypted with the payload key. */
    private static final String UNDECRYPTABLE_ALERT = "{\"type\":\"ALERT\",\"body\":\"" + "A".repeat(24) + "notAnEncryptedPageBody" + "A".repeat(24) + "\",\"pageDuration\":60}";

    @Test
    public void undecryptablePushIsReportedAndNotShown() {
        signedInAs("token-alice");
        // The body is not ciphertext made with the payload key, so decryption fails; the app sends
        // an error report and posts nothing.
        viaPushy(UNDECRYPTABLE_ALERT);
        waitUntil(() -> !backend.logs("errorReport").isEmpty());
        assertTrue(posted().isEmpty());
    }

    @Test
    public void aReportTheServerCannotReadBackIsDroppedWithoutACrash() {
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Collects exceptions uncaught on any thread, where a failure while handling the report's
        // reply would otherwise go unseen by the test.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        try {
            // The report endpoint answers with HTML instead of a response the app can read back.
            backend.answerWith("POST /reportError", "<html>Bad gateway</html>");
            signedInAs("token-alice");
            viaPushy(UNDECRYPTABLE_ALERT);
            waitUntil(() -> !backend.logs("errorReport").isEmpty());
            // Gives the reply time to be handled before checking for crashes.
            idleFor(1000);
            assertEquals(List.of(), uncaught);
        } finally {
            // Restores the previous handler so later tests see their own crashes.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void newFirebaseTokenIsSentToTheServer() {
        signedInAs("token-alice");
        String token = "fcm-refreshed";
        // The service is created as the system would create it, then given a new token.
        Robolectric.buildService(FirebaseMessagingServiceImpl.class).create().get().onNewToken(token);
        waitUntil(() -> token.equals(prefs().getString("firebaseToken", null))); // saved once the server took it
        // The backend now holds the refreshed token for this user.
        assertEquals(token, backend.firebaseToken("alice@example.com"));
    }
}
