package com.evbeno.pagem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.evbeno.pagem.activities.DirectoryActivity;
import com.evbeno.pagem.activities.MainActivity;
import com.evbeno.pagem.fragments.GenericDialogFragment;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import stubs.backend.BackendServer;

/**
 * Runs the app as its users do: from its manifest, with the real MyApp, against the backend
 * stand-in of stubs/backend, started once for the whole test run and back to its seeded data
 * before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final BackendServer backend = startBackend();
    protected static final ObjectMapper json = new ObjectMapper();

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

    /** Runs the main looper for a while, for what must not happen (a late answer, a crash). */
    protected static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** Waits for the activity that the app starts next and starts it as Android would. */
    protected static <T extends Activity> T next(Class<T> expected) {
        return nextController(expected).get();
    }

    /** As next, for a screen the test later pauses, resumes or closes itself. */
    protected static <T extends Activity> ActivityController<T> nextController(Class<T> expected) {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf((android.app.Application) app()).getNextStartedActivity()) != null);
        assertNotNull(started[0].getComponent());
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, started[0]).setup();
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

    /** Calls the backend as another device (or the website) would, POST with a body, GET without; returns the data. */
    protected static JsonNode call(String token, String path, Object body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
            if (token != null) c.setRequestProperty("Authentication", token);
            if (body != null) {
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) { out.write(json.writeValueAsBytes(body)); }
            }
            JsonNode envelope = json.readTree(c.getInputStream());
            if (!envelope.path("success").asBoolean()) throw new AssertionError(envelope.path("errorMessage").asText());
            return envelope.path("data").isNull() ? null : json.readTree(Base64.getDecoder().decode(envelope.path("data").asText()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The entry of the account's directory that shows this name, or null. */
    protected static JsonNode entry(String token, String name) {
        for (JsonNode e : call(token, "/pagees", null).path("pageeDirectoryEntries"))
            if (e.path("pageeName").asText().equals(name)) return e;
        return null;
    }

    /** A group the account creates (as on another device), with these members in order. */
    protected static long newGroup(String token, String name, String... members) {
        long id = call(token, "/pagees/createGroup/v2", Map.of("name", name)).path("id").asLong();
        for (String m : members) addToGroup(token, id, m);
        return id;
    }

    /** The account adds a pagee of its directory to its group, as on another device. */
    protected static void addToGroup(String token, long group, String member) {
        call(token, "/pagees/addPageeToGroup/v2", Map.of("groupPageeDirectoryEntryId", group, "pageeToAddPageId", entry(token, member).path("pageeId").asLong()));
    }

    /** Sends a page from one user to a pagee in their directory; returns the ALERT pushed to the given receiver. */
    protected static Map<String, Object> page(String fromToken, String toName, String receiverEmail, String body) {
        JsonNode e = entry(fromToken, toName);
        Map<String, Object> send = new HashMap<>(Map.of("receiverPageeId", e.path("pageeId").asLong(), "body", body,
                "source", "ANDROID", "sendPageToSender", true));
        send.put("groupPageType", e.path("defaultGroupPageType").textValue());
        call(fromToken, "/pagees/sendPage", send);
        return push(receiverEmail, "ALERT", body);
    }

    /** The push of that type and body queued for an account. */
    protected static Map<String, Object> push(String email, String type, String body) {
        for (Map<String, Object> p : backend.takePushes(email))
            if (type.equals(p.get("type")) && body.equals(p.get("body"))) return p;
        throw new AssertionError("no " + type + " push for " + email);
    }

    /** The app's dialog (a GenericDialogFragment) shown last, once it shows. */
    protected static GenericDialogFragment dialog(FragmentActivity a) {
        return dialog(a, null);
    }

    /** The app's dialog with this title shown last, once it shows. */
    protected static GenericDialogFragment dialog(FragmentActivity a, String title) {
        GenericDialogFragment[] found = new GenericDialogFragment[1];
        waitUntil(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                Dialog d = f instanceof GenericDialogFragment ? ((GenericDialogFragment) f).getDialog() : null;
                if (d != null && d.isShowing() && (title == null || title.equals(text(d.findViewById(R.id.title)))))
                    found[0] = (GenericDialogFragment) f;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Presses a button (R.id.positive_button, neutral_button, negative_button) of the dialog. */
    protected static void press(GenericDialogFragment dialog, int button) {
        dialog.getDialog().findViewById(button).performClick();
        waitUntil(() -> true);
    }

    /** The text a TextView shows, or null where there is none. */
    protected static String text(View view) {
        return view == null ? null : ((TextView) view).getText().toString();
    }

    /** The message of the popup the screen shows, or null. */
    protected static String popup(Activity a) {
        return text(a.findViewById(R.id.popup_textview));
    }

    /** The text of the activity's shown views, one line each, in view order. */
    protected static String screen(Activity a) {
        List<String> lines = new ArrayList<>();
        find(a.getWindow().getDecorView(), TextView.class, v -> !lines.add(text(v)));
        return String.join("\n", lines);
    }

    /** The first shown view of that type that passes the test, depth first. */
    protected static <T extends View> T find(View v, Class<T> type, Predicate<View> test) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (type.isInstance(v) && test.test(v)) return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T f = find(((ViewGroup) v).getChildAt(i), type, test);
                if (f != null) return f;
            }
        return null;
    }

    /** Taps the Compose element showing that text, scrolled into view first. */
    protected static void click(ComposeTestRule compose, String text) {
        ActionsKt.performClick(ActionsKt.performScrollTo(FindersKt.onNodeWithText(compose, text, false, false, false)));
    }

    protected static boolean shows(ComposeTestRule compose, String text) {
        return !FindersKt.onAllNodesWithText(compose, text, false, false, false).fetchSemanticsNodes(false, "").isEmpty();
    }
}
