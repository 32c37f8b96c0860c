package com.evbeno.pagem;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evbeno.pagem.fragments.GenericDialogFragment;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** Helpers for the tests of the History and More tabs. */
abstract class TabTest extends AppTest {
    private static final ObjectMapper json = new ObjectMapper();

    /** Calls the backend as another device of the account would; returns the envelope's data. */
    static JsonNode api(String token, String method, String path, Map<String, Object> body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authentication", token);
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) { out.write(json.writeValueAsBytes(body)); }
        }
        JsonNode envelope = json.readTree(c.getInputStream());
        assertTrue(envelope.toString(), envelope.path("success").asBoolean());
        return envelope.path("data").isNull() ? null : json.readTree(Base64.getDecoder().decode(envelope.path("data").asText()));
    }

    /** Taps the Compose element showing that text, scrolled into view first. */
    static void click(ComposeTestRule compose, String text) {
        ActionsKt.performClick(ActionsKt.performScrollTo(FindersKt.onNodeWithText(compose, text, false, false, false)));
    }

    static boolean shows(ComposeTestRule compose, String text) {
        return !FindersKt.onAllNodesWithText(compose, text, false, false, false).fetchSemanticsNodes(false, "").isEmpty();
    }

    /** The dialog (GenericDialogFragment) the activity shows last, once it is shown. */
    static GenericDialogFragment dialog(FragmentActivity a) {
        Fragment[] last = new Fragment[1];
        waitUntil(() -> {
            List<Fragment> fragments = a.getSupportFragmentManager().getFragments();
            return (last[0] = fragments.get(fragments.size() - 1)) instanceof GenericDialogFragment;
        });
        return (GenericDialogFragment) last[0];
    }

    static void press(FragmentActivity a, int button) {
        dialog(a).getDialog().findViewById(button).performClick();
        waitUntil(() -> true);
    }

    /** The text of the activity's shown views, one line each, in view order. */
    static String screen(Activity a) {
        List<String> lines = new ArrayList<>();
        find(a.getWindow().getDecorView(), TextView.class, v -> !lines.add(((TextView) v).getText().toString()));
        return String.join("\n", lines);
    }

    /** The first shown view of that type that passes the test, depth first. */
    static <T extends View> T find(View v, Class<T> type, Predicate<View> test) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (type.isInstance(v) && test.test(v)) return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T f = find(((ViewGroup) v).getChildAt(i), type, test);
                if (f != null) return f;
            }
        return null;
    }
}
