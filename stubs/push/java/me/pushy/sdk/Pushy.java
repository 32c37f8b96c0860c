// Stand-in for the Pushy client SDK (me.pushy:sdk), which only works with the Pushy cloud,
// unreachable here.
package me.pushy.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.UUID;

import me.pushy.sdk.util.exceptions.PushyException;

/**
 * Keeps the device token and the toggles in the given context's "pushy" preferences, so the token
 * is made once per install.
 */
public class Pushy {
    private static final String TOKEN = "token";

    public static String register(Context context) throws PushyException {
        SharedPreferences preferences = preferences(context);
        String token = preferences.getString(TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(TOKEN, token).apply();
        }
        return token;
    }

    /**
     * The real client opens its connection to the Pushy cloud here; there is none to open.
     */
    public static void listen(Context context) {
    }

    public static void toggleForegroundService(boolean value, Context context) {
        preferences(context).edit().putBoolean("foregroundService", value).apply();
    }

    public static void toggleFCM(boolean value, Context context) {
        preferences(context).edit().putBoolean("fcm", value).apply();
    }

    public static boolean isRegistered(Context context) {
        return preferences(context).contains(TOKEN);
    }

    public static String getFCMToken() throws PushyException {
        return FirebaseMessaging.getInstance().getToken().getResult();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("pushy", Context.MODE_PRIVATE);
    }
}
