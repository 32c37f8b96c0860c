package com.evbeno.pagem;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evbeno.pagem.activities.DirectoryActivity;
import com.evbeno.pagem.fragments.GenericDialogFragment;
import com.evbeno.pagem.views.PageeDirectoryEntryView;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Base64;
import java.util.List;

/** Helpers for the directory-entry screens (jobs 8 to 11). A tall screen shows every directory row. */
@Config(qualifiers = "h1600dp")
public abstract class EntryScreenBase extends AppTest {
    private static final ObjectMapper json = new ObjectMapper();

    /** Calls the backend as another device (or the website) would, to set up state; returns data. */
    static JsonNode call(String token, String method, String path, Object body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authentication", token);
        if (body != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(json.writeValueAsBytes(body));
        }
        JsonNode env = json.readTree(c.getInputStream());
        if (!env.path("success").asBoolean()) throw new AssertionError(env.path("errorMessage").asText());
        return env.path("data").isNull() ? null : json.readTree(Base64.getDecoder().decode(env.path("data").asText()));
    }

    static String login(String email, String password) throws IOException {
        return call(null, "POST", "/login", java.util.Map.of("email", email, "password", password)).path("authToken").asText();
    }

    /** The directory entry of the viewer that shows this name. */
    static JsonNode entry(String token, String name) throws IOException {
        for (JsonNode e : call(token, "GET", "/pagees", null).path("pageeDirectoryEntries"))
            if (e.path("pageeName").asText().equals(name)) return e;
        return null;
    }

    /** A group the viewer creates for a test (as on another device), with these members in order. */
    static long newGroup(String token, String name, String... members) throws IOException {
        long id = call(token, "POST", "/pagees/createGroup/v2", java.util.Map.of("name", name)).path("id").asLong();
        for (String m : members)
            call(token, "POST", "/pagees/addPageeToGroup/v2", java.util.Map.of("groupPageeDirectoryEntryId", id,
                    "pageeToAddPageId", entry(token, m).path("pageeId").asLong()));
        return id;
    }

    /** Taps the name on the directory row that shows it, as a user opens an entry. */
    static void openEntry(DirectoryActivity directory, String name) {
        RecyclerView rows = directory.findViewById(R.id.pagee_directory_entry_recycler_view);
        PageeDirectoryEntryView[] row = new PageeDirectoryEntryView[1];
        waitUntil(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                PageeDirectoryEntryView v = (PageeDirectoryEntryView) rows.getChildAt(i);
                if (v.getPageeNameLayout().getText().toString().equals(name)) return (row[0] = v) != null;
            }
            return false;
        });
        row[0].getPageeNameLayout().performClick();
    }

    /** As AppTest.next, for a screen the test later pauses and resumes itself. */
    static <T extends android.app.Activity> org.robolectric.android.controller.ActivityController<T> nextController(Class<T> expected) {
        android.content.Intent[] started = new android.content.Intent[1];
        waitUntil(() -> (started[0] = shadowOf((android.app.Application) app()).getNextStartedActivity()) != null);
        org.junit.Assert.assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return org.robolectric.Robolectric.buildActivity(expected, started[0]).setup();
    }

    static String text(FragmentActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The dialog the screen shows last. */
    static GenericDialogFragment dialog(FragmentActivity a) {
        GenericDialogFragment[] found = new GenericDialogFragment[1];
        waitUntil(() -> {
            List<Fragment> fragments = a.getSupportFragmentManager().getFragments();
            for (Fragment f : fragments)
                if (f instanceof GenericDialogFragment && ((GenericDialogFragment) f).getDialog() != null
                        && ((GenericDialogFragment) f).getDialog().isShowing()) found[0] = (GenericDialogFragment) f;
            return found[0] != null;
        });
        return found[0];
    }

    /** Presses a button (R.id.positive_button, neutral_button, negative_button) of the dialog shown last. */
    static void press(FragmentActivity a, int button) {
        View b = dialog(a).getDialog().findViewById(button);
        b.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Chooses an item of the screen's options menu. */
    static void menu(FragmentActivity a, int item) {
        shadowOf(a).clickMenuItem(item);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
