package com.evbeno.pagem;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evbeno.pagem.activities.ViewGroupActivity;
import com.evbeno.pagem.fragments.GenericDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Helpers for the directory and the screens it opens: its rows, its alert strip, the entry screens. */
public abstract class DirectoryAppTest extends AppTest {

    /** As after the user allowed notifications: paging is refused without it. */
    protected static void notificationsAllowed() {
        shadowOf((android.app.Application) app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    /** Logs in as another device would; returns the account's token. */
    protected static String login(String email, String password) {
        return call(null, "/login", Map.of("email", email, "password", password)).path("authToken").asText();
    }

    /** The names in the directory list, in order, once the list holds the given name. */
    protected static List<String> rowsOnceShown(Activity a, String name) {
        List<String> names = new ArrayList<>();
        waitUntil(() -> {
            names.clear();
            for (View row : rows(a)) names.add(text(row.findViewById(R.id.pageeNameTextview)));
            return names.contains(name);
        });
        return names;
    }

    /** The directory once its list has loaded: its buttons need the downloaded directory. */
    protected static <T extends Activity> T loaded(T a) {
        waitUntil(() -> !rows(a).isEmpty());
        return a;
    }

    protected static View row(Activity a, String name) {
        rowsOnceShown(a, name);
        for (View row : rows(a)) if (text(row.findViewById(R.id.pageeNameTextview)).equals(name)) return row;
        throw new AssertionError(name);
    }

    private static List<View> rows(Activity a) {
        RecyclerView list = a.findViewById(R.id.pagee_directory_entry_recycler_view);
        List<View> rows = new ArrayList<>();
        if (list == null) return rows;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    /** Taps the name on the directory row that shows it, as a user opens an entry. */
    protected static void openEntry(Activity directory, String name) {
        row(directory, name).findViewById(R.id.pageeNameTextview).performClick();
    }

    /** The member names the group screen lists, each after its priority, e.g. "1 Bob Baker". */
    protected static String members(ViewGroupActivity screen) {
        RecyclerView rows = screen.findViewById(R.id.group_entry_recycler_view);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++)
            s.append(i > 0 ? ", " : "").append(text(rows.getChildAt(i).findViewById(R.id.group_entry_priority_textview)))
                    .append(' ').append(text(rows.getChildAt(i).findViewById(R.id.group_entry_name_textview)));
        return s.toString();
    }

    /** The texts of the alert strip above the list (licence warning, invites, account alerts). */
    protected static List<String> strip(Activity a) {
        ViewGroup strip = a.findViewById(R.id.account_alerts_layout);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) texts.add(text(strip.getChildAt(i).findViewById(R.id.account_alert_text)));
        return texts;
    }

    /** The strip item with this text, once shown. */
    protected static View stripItem(Activity a, String text) {
        waitUntil(() -> strip(a).contains(text));
        ViewGroup strip = a.findViewById(R.id.account_alerts_layout);
        return strip.getChildAt(strip(a).indexOf(text));
    }

    /** Closes the dialogs on screen, as the user would before going on. */
    protected static void closeDialogs(FragmentActivity a) {
        waitUntil(() -> true);
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof GenericDialogFragment) ((GenericDialogFragment) f).dismissNow();
    }

    /** Chooses an item of the screen's options menu. */
    protected static void menu(FragmentActivity a, int item) {
        shadowOf(a).clickMenuItem(item);
        waitUntil(() -> true);
    }
}
