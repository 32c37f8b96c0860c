package com.evbeno.pagem;

import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evbeno.pagem.notifications.FirebaseMessagingServiceImpl;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/** Pages sent through the backend stand-in and delivered to the app the way the push clouds do. */
public abstract class PushSupport extends AppTest {
    /** The sounds the app's MediaPlayers were given, in order. */
    protected final List<Object> sounds = new ArrayList<>();

    @Before
    public void soundsPlay() {
        // Robolectric's MediaPlayer plays only the sources it is told of: every sound is a 1 s clip here.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sounds.add(source);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        // The lock screen is up when a page comes in. (Robolectric's requestDismissKeyguard, unlike Android's, throws
        // on the app's null callback when no lock screen is up.)
        shadowOf((KeyguardManager) app().getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
    }

    /** The push as the cloud carries it: body and sender name encrypted the way AESEncryptor reads them. */
    protected static String encrypted(Map<String, Object> push) {
        try {
            SecureRandom random = new SecureRandom();
            byte[] salt = new byte[16], iv = new byte[16];
            random.nextBytes(salt);
            random.nextBytes(iv);
            String saltText = Base64.getEncoder().encodeToString(salt), ivText = Base64.getEncoder().encodeToString(iv);
            PBEKeySpec spec = new PBEKeySpec(app().getString(R.string.payload_key).toCharArray(), saltText.getBytes(), 1024, 128);
            SecretKeySpec key = new SecretKeySpec(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            Map<String, Object> bean = new HashMap<>(push);
            bean.put("body", saltText + Base64.getEncoder().encodeToString(cipher.doFinal(((String) push.get("body")).getBytes(StandardCharsets.UTF_8))) + ivText);
            bean.put("senderPageeName", Base64.getEncoder().encodeToString(cipher.doFinal(((String) push.get("senderPageeName")).getBytes(StandardCharsets.UTF_8))));
            return json.writeValueAsString(bean);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Delivers a data message as Firebase does: to the messaging service the system creates. */
    protected static void viaFirebase(String notificationBean) {
        Bundle data = new Bundle();
        data.putString("notificationBean", notificationBean);
        data.putString("google.priority", "high");
        Robolectric.buildService(FirebaseMessagingServiceImpl.class).create().get().onMessageReceived(new RemoteMessage(data));
    }

    /** Delivers a push as the Pushy SDK does: its broadcast, within the app. */
    protected static void viaPushy(String notificationBean) {
        app().sendBroadcast(new Intent("pushy.me").setPackage(app().getPackageName()).putExtra("notificationBean", notificationBean));
    }

    /** The history event, as a user's app sees it, of the page with that body. */
    protected static JsonNode event(String token, String body) {
        for (JsonNode event : call(token, "/messages", Map.of("page", 0)).path("messageEventBeans"))
            if (event.toString().contains(body)) return event;
        throw new AssertionError("no page " + body);
    }

    /** The sender cancels the page it sent with that body, from its history. */
    protected static void cancelPage(String senderToken, String body) {
        for (JsonNode entry : event(senderToken, body).path("messageEventEntryBeans"))
            if (entry.path("entryType").asText().equals("CANCELABLE_PECKING_ALERT")) {
                call(senderToken, "/pagees/cancelPage", Map.of("messageId", entry.path("id").asLong()));
                return;
            }
        throw new AssertionError("page not cancelable: " + body);
    }

    protected static List<Notification> posted() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** Waits for a notification on the channel and returns it. */
    protected static Notification posted(String channel) {
        Notification[] found = new Notification[1];
        waitUntil(() -> {
            for (Notification n : posted()) if (channel.equals(n.getChannelId())) found[0] = n;
            return found[0] != null;
        });
        return found[0];
    }
}
