/*
 * Starts a local BackendServer, publishes its base URL as the system property pagem.api_url, then
 * runs the nested Phone test in this process through JUnitCore. Phone.start builds the launcher
 * activity and keeps building whatever activity the app launches next, as reported by nextStarted,
 * until three seconds pass with no launch. The last activity built is drawn to a bitmap and
 * written as PNG. main turns the JUnit result into the exit status.
 */
package com.evbeno.pagem.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.evbeno.pagem.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

import stubs.backend.BackendServer;

/**
 * The app's host here: starts the backend stand-in on this machine, runs the app under Robolectric
 * from its launcher (MainActivity, with the real MyApp), lets it route as on a phone, then prints
 * the screen it reached and saves a PNG of it to target/screen.png.
 */
public class StartApp {
    public static void main(String[] args) throws IOException {
        // The first argument is read as the port (a non-numeric one throws NumberFormatException);
        // 0 is passed when no argument is given.
        BackendServer backend = BackendServer.start(args.length > 0 ? Integer.parseInt(args[0]) : 0, null);
        // Set before the test runs, because the run shares this JVM and so code under test can
        // read the property.
        System.setProperty("pagem.api_url", backend.baseUrl());
        System.out.println("Backend stand-in at " + backend.baseUrl());
        Result result = JUnitCore.runClasses(Phone.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        backend.stop();
        // Exit status is 1 on any failure, including an exception thrown from start(), and 0
        // otherwise.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Phone {
        @Test
        public void start() throws IOException {
            Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
            Intent next;
            // Each launched intent replaces screen; the loop ends only when nextStarted returns
            // null.
            while ((next = nextStarted()) != null) {
                screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
            }
            System.out.println("Screen reached: " + screen.getClass().getSimpleName());
            View root = screen.getWindow().getDecorView().getRootView();
            // The size comes from the laid-out decor view; a zero width or height makes
            // createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved target/screen.png");
        }

        /** The activity the app starts next, or null when it settles for 3 s. */
        private static Intent nextStarted() {
            long end = System.currentTimeMillis() + 3000;
            while (System.currentTimeMillis() < end) {
                // Runs queued main-looper work first so any pending startActivity is recorded
                // before the check.
                shadowOf(Looper.getMainLooper()).idle();
                Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
                if (intent != null) return intent;
                try { Thread.sleep(20); } catch (InterruptedException e) { return null; }
            }
            return null;
        }

        @SuppressWarnings("unchecked")
        private static Class<? extends Activity> activityClass(Intent intent) {
            try {
                // getComponent() is null for implicit intents, so only explicit launches can be
                // followed.
                return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
