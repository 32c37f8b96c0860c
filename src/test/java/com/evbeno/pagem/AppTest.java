package com.evbeno.pagem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.evbeno.pagem.activities.DirectoryActivity;
import com.evbeno.pagem.activities.MainActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;

/**
 * Runs the app as its users do: from its manifest, with the real MyApp, against the backend
 * stand-in of stubs/backend, started once for the whole test run and back to its seeded data
 * before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final BackendServer backend = startBackend();

    private static BackendServer startBackend() {
        try {
            BackendServer server = BackendServer.start(0, null);
            System.setProperty("pagem.api_url", server.baseUrl());
            return server;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Before
    public void seededBackend() throws java.io.IOException {
        backend.reset();
    }

    protected static Context app() {
        return ApplicationProvider.getApplicationContext();
    }

    protected static SharedPreferences prefs() {
        return app().getSharedPreferences(app().getString(R.string.preference_file_name), Context.MODE_PRIVATE);
    }

    /** Runs the main looper until the condition holds, while the network threads answer. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the activity that the app starts next and starts it as Android would. */
    protected static <T extends Activity> T next(Class<T> expected) {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf((android.app.Application) app()).getNextStartedActivity()) != null);
        assertNotNull(started[0].getComponent());
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    /** As after a login on this device: the account's token and a push token are stored. */
    protected static void signedInAs(String authToken) {
        prefs().edit().putString("auth_token", authToken).putString("pushy_token", "pushy-" + authToken).commit();
    }

    /** Starts the app from its launcher, signed in, and follows it to the directory. */
    protected static DirectoryActivity startSignedIn(String authToken) {
        signedInAs(authToken);
        launch(MainActivity.class);
        return next(DirectoryActivity.class);
    }

    protected static <T extends Activity> ActivityController<T> launch(Class<T> activity) {
        return Robolectric.buildActivity(activity).setup();
    }
}
