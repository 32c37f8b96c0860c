/*
 * Drives an incoming page through the app as a signed-in user would answer it: each test signs in
 * with startSignedIn, has another account send a page through the backend with arrives, then fires
 * the posted notification, one of its actions, or the FullScreenAlertActivity buttons. Results are
 * checked on both sides: the backend's page event (ACKNOWLEDGEMENT or REJECTION), the receipt's
 * silenced flag, the posted notifications, the incoming_page preference and the music volume.
 * Group pages add the forward or decline dialog that ignoring raises. Timed behaviour is reached
 * by advancing the main looper's clock rather than by real waiting.
 */
package com.evbeno.pagem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;

import com.evbeno.pagem.activities.DirectoryActivity;
import com.evbeno.pagem.activities.FullScreenAlertActivity;
import com.evbeno.pagem.fragments.GenericDialogFragment;

import org.junit.Test;

import java.time.Duration;
import java.util.Map;

/** Answer a page. */
public class AnswerPageTest extends PushSupport {
    /**
     * Key handed to posted to fetch the page's notification; its contentIntent and actions[0] are
     * fired to play a user's taps.
     */
    private static final String ALERTS = "com.evbeno.pagem-alerts";

    @Test
    public void acknowledgeOnTheFullScreenAlert() throws PendingIntent.CanceledException {
        startSignedIn("token-alice");
        // Read before the page arrives, so the last assertion can check that the alert leaves the
        // music stream where it found it.
        int volume = app().getSystemService(AudioManager.class).getStreamVolume(AudioManager.STREAM_MUSIC);
        // Bob's account pages the Alice Archer entry, so the alert must name Bob as sender; the
        // returned event id is what the receipt lookup uses.
        String event = arrives("token-bob", "Alice Archer", "alice@example.com", "Door alarm");
        posted(ALERTS).contentIntent.send();

        FullScreenAlertActivity alert = next(FullScreenAlertActivity.class);
        assertTrue(text(alert.findViewById(R.id.sender_pagee_name)).contains("Bob Baker"));
        assertTrue(text(alert.findViewById(R.id.alert_message_text_view)).contains("Door alarm"));
        // Polled before the acknowledge click, so the silenced flag is set by the alert alone;
        // waitUntil idles the main looper between polls and fails after 20 seconds.
        waitUntil(() -> receipt(event, "alice").get("silenced").equals(true)); // the device is unlocked
        alert.findViewById(R.id.acknowledge_page_button).performClick();
        next(DirectoryActivity.class);
        assertTrue(event("token-bob", "Door alarm").toString().contains("ACKNOWLEDGEMENT"));
        assertTrue(posted().isEmpty());
        // The default true makes a missing key fail the check just as a stored true would.
        assertFalse(prefs().getBoolean("incoming_page", true));
        assertEquals(volume, app().getSystemService(AudioManager.class).getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void ignoreOnTheNotificationDeclines() throws PendingIntent.CanceledException {
        startSignedIn("token-alice");
        arrives("token-carol", "Alice Archer", "alice@example.com", "Ignore me");
        // Firing the first action needs no alert screen; the REJECTION reaches the backend on a
        // network thread, hence the wait rather than a direct assert.
        posted(ALERTS).actions[0].actionIntent.send();
        waitUntil(() -> event("token-carol", "Ignore me").toString().contains("REJECTION"));
        assertTrue(posted().isEmpty());
    }

    @Test
    public void ignoringAHuntingGroupPageOffersToForwardIt() throws PendingIntent.CanceledException {
        startSignedIn("token-bob");
        // Alice pages the Night Shift group and the ALERT is taken from Bob's queue, so Bob is the
        // member paged at this point.
        arrives("token-alice", "Night Shift", "bob@example.com", "Night call");
        // The same action as the one-to-one case above, but on a group page it opens the alert
        // screen with a forward dialog instead of declining at once.
        posted(ALERTS).actions[0].actionIntent.send();

        FullScreenAlertActivity alert = next(FullScreenAlertActivity.class);
        GenericDialogFragment forward = dialog(alert, "Forward Group Page?");
        assertTrue(text(forward.getDialog().findViewById(R.id.message)).contains("Forward page to Carol Chen"));
        press(forward, R.id.positive_button);
        next(DirectoryActivity.class);
        assertTrue(event("token-alice", "Night call").toString().contains("REJECTION"));
        // push throws an AssertionError when Carol's queue has no such ALERT, so this line is
        // itself the check.
        push("carol@example.com", "ALERT", "Night call"); // the server hunts on: Carol is paged next
    }

    @Test
    public void ignoreOnTheAlertAsTheLastGroupMemberAsksToDecline() throws PendingIntent.CanceledException {
        startSignedIn("token-alice");
        // The push comes from Alice's queue; as the last member, her ignore asks to decline rather
        // than to forward.
        arrives("token-bob", "Weekend Crew", "alice@example.com", "Crew call");
        posted(ALERTS).contentIntent.send();
        FullScreenAlertActivity alert = next(FullScreenAlertActivity.class);
        alert.findViewById(R.id.ignore_page_button).performClick();
        GenericDialogFragment decline = dialog(alert, "Decline Group Page?");
        assertTrue(text(decline.getDialog().findViewById(R.id.message)).contains("You are the last group member."));
        press(decline, R.id.positive_button);
        next(DirectoryActivity.class);
        assertTrue(event("token-bob", "Crew call").toString().contains("REJECTION"));
    }

    @Test
    public void onALockedDeviceTheVolumeKeySilencesAndTheAlertTimesOut() throws PendingIntent.CanceledException {
        // Set before startSignedIn, so every screen the test opens sees a locked device.
        shadowOf(app().getSystemService(KeyguardManager.class)).setIsDeviceLocked(true);
        startSignedIn("token-alice");
        String event = arrives("token-bob", "Alice Archer", "alice@example.com", "Locked phone");
        posted(ALERTS).contentIntent.send();
        FullScreenAlertActivity alert = next(FullScreenAlertActivity.class);
        assertFalse(posted().isEmpty()); // still ringing: a locked device is silenced only by the user

        // Only the key-down event is sent; that alone must silence the ringing that the locked
        // device kept going.
        alert.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        waitUntil(() -> receipt(event, "alice").get("silenced").equals(true));
        assertTrue(posted().isEmpty());
        // Moves the looper clock on 60 seconds with no real wait; the alert screen then times out
        // and opens the directory.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        next(DirectoryActivity.class);
        assertFalse(prefs().getBoolean("incoming_page", true));
    }

    @Test
    public void answeringAPageThatHasEndedShowsTheErrorThenLeaves() throws PendingIntent.CanceledException {
        startSignedIn("token-alice");
        arrives("token-bob", "Alice Archer", "alice@example.com", "Too late");
        posted(ALERTS).contentIntent.send();
        FullScreenAlertActivity alert = next(FullScreenAlertActivity.class);
        // The page ends on the backend after the alert is already shown, so the acknowledge click
        // meets a page that is no longer active.
        cancelPage("token-bob", "Too late");
        alert.findViewById(R.id.acknowledge_page_button).performClick();
        waitUntil(() -> screen(alert).contains("This page is no longer active."));
        // Two seconds of looper time let the error stay up before the screen leaves for the
        // directory.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        next(DirectoryActivity.class);
    }

    /** A page sent through the backend and delivered to this device; returns its event id. */
    private static String arrives(String fromToken, String toName, String receiverEmail, String body) {
        // page sends through the backend and returns the ALERT queued for receiverEmail; viaPushy
        // delivers its encrypted form, and posted(ALERTS) is looked up before the caller fires it.
        Map<String, Object> push = page(fromToken, toName, receiverEmail, body);
        viaPushy(encrypted(push));
        posted(ALERTS);
        // The event id is read from the push itself, the same id receipt passes to the backend.
        return (String) push.get("pageeEventIdString");
    }

    private static Map<String, Object> receipt(String event, String who) {
        return backend.receipt(event, who + "@example.com");
    }
}
