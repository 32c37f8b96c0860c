package com.evbeno.pagem;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evbeno.pagem.fragments.GenericDialogFragment;
import com.evbeno.pagem.views.PopupView;

import java.util.ArrayList;
import java.util.List;

/** Helpers for the directory screens: its rows, its alert strip, the dialogs and popups the app shows. */
public abstract class DirectoryAppTest extends AppTest {

    /** As after the user allowed notifications: paging is refused without it. */
    protected static void notificationsAllowed() {
        shadowOf((android.app.Application) app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    /** The names in the directory list, in order, once the list holds the given name. */
    protected static List<String> rowsOnceShown(Activity a, String name) {
        List<String> names = new ArrayList<>();
        waitUntil(() -> {
            names.clear();
            for (View row : rows(a)) names.add(text(row, R.id.pageeNameTextview));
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
        for (View row : rows(a)) if (text(row, R.id.pageeNameTextview).equals(name)) return row;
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

    /** The texts of the alert strip above the list (licence warning, invites, account alerts). */
    protected static List<String> strip(Activity a) {
        ViewGroup strip = a.findViewById(R.id.account_alerts_layout);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) texts.add(text(strip.getChildAt(i), R.id.account_alert_text));
        return texts;
    }

    /** The strip item with this text, once shown. */
    protected static View stripItem(Activity a, String text) {
        waitUntil(() -> strip(a).contains(text));
        ViewGroup strip = a.findViewById(R.id.account_alerts_layout);
        return strip.getChildAt(strip(a).indexOf(text));
    }

    /** The app's dialog with this title, once it shows. */
    protected static Dialog dialog(FragmentActivity a, String title) {
        Dialog[] found = new Dialog[1];
        waitUntil(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (!(f instanceof GenericDialogFragment)) continue;
                Dialog d = ((GenericDialogFragment) f).getDialog();
                if (d != null && d.isShowing() && title.equals(text(d.findViewById(R.id.title)))) found[0] = d;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Closes the dialogs on screen, as the user would before going on. */
    protected static void closeDialogs(FragmentActivity a) {
        waitUntil(() -> true);
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof GenericDialogFragment) ((GenericDialogFragment) f).dismissNow();
    }

    protected static void press(Dialog dialog, int button) {
        dialog.findViewById(button).performClick();
        waitUntil(() -> true);
    }

    /** The text of the last popup message the activity showed. */
    protected static String popup(Activity a) {
        ViewGroup content = a.findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--)
            if (content.getChildAt(i) instanceof PopupView) return text(content.getChildAt(i), R.id.popup_textview);
        return null;
    }

    protected static String text(View parent, int id) {
        return text(parent.findViewById(id));
    }

    private static String text(View view) {
        return view == null ? null : ((TextView) view).getText().toString();
    }
}
