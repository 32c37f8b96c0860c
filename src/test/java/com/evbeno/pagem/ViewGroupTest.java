/*
 * Robolectric tests of the group screen opened from the directory. An owner reorders, retypes,
 * renames, shrinks and deletes a group. A member who is not the owner sees none of the owner's
 * controls and leaves. An owner with nobody to add gets a dialog instead of a new activity. Two
 * private helpers reach into ViewGroupActivity by reflection: one drives its ItemTouchHelper
 * callback to simulate a drag, and one reads the group its view model last received. Both depend
 * on the private field names callback and viewModel.
 */
package com.evbeno.pagem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.evbeno.pagem.activities.DirectoryActivity;
import com.evbeno.pagem.activities.ViewGroupActivity;

import org.junit.Test;

/** View and edit a group. */
public class ViewGroupTest extends DirectoryAppTest {

    /** Drags the first member below the second by its grabber, as ItemTouchHelper calls its callback during and at the end of a drag. */
    private static void dragFirstBelowSecond(ViewGroupActivity screen) throws Exception {
        RecyclerView rows = screen.findViewById(R.id.group_entry_recycler_view);
        java.lang.reflect.Field f = ViewGroupActivity.class.getDeclaredField("callback");
        f.setAccessible(true);
        ItemTouchHelper.Callback callback = (ItemTouchHelper.Callback) f.get(screen);
        RecyclerView.ViewHolder first = rows.findViewHolderForAdapterPosition(0), second = rows.findViewHolderForAdapterPosition(1);
        // The ACTION_DOWN on the grabber comes before onMove, in the order a real drag starts.
        first.itemView.findViewById(R.id.reorder_group_member_grabber)
                .dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        // onMove is called directly with the holders at positions 0 and 1. The test then expects
        // the two rows in swapped order.
        callback.onMove(rows, first, second);
        // The finger is lifted: ItemTouchHelper settles the row, then calls clearView.
        rows.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        // Robolectric's paused main looper does not advance on its own, so it is moved forward a
        // second to run the work queued by the lift.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** The group the screen last downloaded. */
    private static Object group(ViewGroupActivity screen) {
        try {
            java.lang.reflect.Field f = ViewGroupActivity.class.getDeclaredField("viewModel");
            f.setAccessible(true);
            // Reflection failures become an AssertionError, so a renamed field fails the test.
            // Callers compare the returned object by reference, so only a newly delivered group
            // counts as a new download.
            return ((com.evbeno.pagem.viewmodels.ViewGroupViewModel) f.get(screen)).getGroupViewBean().getValue();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void viewAndEditAGroup() throws Exception {
        DirectoryActivity directory = startSignedIn("token-alice");
        openEntry(directory, "Night Shift");
        ViewGroupActivity screen = next(ViewGroupActivity.class);
        waitUntil(() -> members(screen).equals("1 Bob Baker, 2 Carol Chen"));
        assertEquals("Night Shift", text(screen.findViewById(R.id.name)));

        // Captured before the drag, so the wait below can tell the server's reply to the reorder
        // from the group already on screen.
        Object before = group(screen);
        dragFirstBelowSecond(screen);
        // The rows move at once; the group the server sends back after the new order comes later.
        waitUntil(() -> group(screen) != before && members(screen).equals("1 Carol Chen, 2 Bob Baker"));

        // The Broadcast choice is checked here through the pageType label, and again on the stored
        // entry after the delete below.
        screen.findViewById(R.id.broadcastRadioButton).performClick();
        waitUntil(() -> text(screen.findViewById(R.id.pageType)).equals("Broadcast"));

        menu(screen, R.id.edit_group_name_menu_item);
        dialog(screen).getDialogInput().setText("Night Team");
        press(dialog(screen), R.id.positive_button);
        waitUntil(() -> text(screen.findViewById(R.id.name)).equals("Night Team"));

        RecyclerView rows = screen.findViewById(R.id.group_entry_recycler_view);
        // After the reorder, row 1 is Bob Baker, so deleting it leaves "1 Carol Chen".
        rows.getChildAt(1).findViewById(R.id.group_entry_delete_button).performClick();
        press(dialog(screen), R.id.positive_button);
        waitUntil(() -> members(screen).equals("1 Carol Chen"));
        // The stored entry is looked up under the new name, so this also confirms that the rename
        // reached it.
        assertEquals("Broadcast", entry("token-alice", "Night Team").path("defaultGroupPageType").asText());

        menu(screen, R.id.delete_group_menu_item);
        press(dialog(screen), R.id.positive_button);
        next(DirectoryActivity.class);
        assertNull(entry("token-alice", "Night Team"));
    }

    @Test
    public void aMemberSeesNoOwnerOptionsAndCanLeave() {
        DirectoryActivity directory = startSignedIn("token-bob");
        openEntry(directory, "Night Shift");
        ViewGroupActivity screen = next(ViewGroupActivity.class);
        waitUntil(() -> members(screen).equals("1 Bob Baker, 2 Carol Chen"));
        RecyclerView rows = screen.findViewById(R.id.group_entry_recycler_view);
        assertEquals(View.GONE, screen.findViewById(R.id.add_member_to_group_button).getVisibility());
        // Row 1 is Carol Chen, another member, so bob cannot remove her. Row 0 is bob himself, and
        // its delete button is the one used below to leave.
        assertEquals(View.INVISIBLE, rows.getChildAt(1).findViewById(R.id.group_entry_delete_button).getVisibility());
        assertFalse(((Toolbar) screen.findViewById(androidx.appcompat.R.id.action_bar)).getMenu().hasVisibleItems());

        // Deleting his own row means leaving the group. The screen returns to the directory, and
        // the group is gone from bob's entries.
        rows.getChildAt(0).findViewById(R.id.group_entry_delete_button).performClick();
        press(dialog(screen), R.id.positive_button);
        next(DirectoryActivity.class);
        assertNull(entry("token-bob", "Night Shift"));
    }

    @Test
    public void withNobodyLeftToAddTheGroupSaysSoInsteadOfOpeningThePicker() {
        String hana = login("hana@acme.example", "hana123");
        // Hana Hill is the group's only member. The test expects no one else in her directory to
        // be addable.
        newGroup(hana, "Solo Crew", "Hana Hill");
        openEntry(startSignedIn(hana), "Solo Crew");
        ViewGroupActivity screen = next(ViewGroupActivity.class);
        waitUntil(() -> members(screen).equals("1 Hana Hill"));
        screen.findViewById(R.id.add_member_to_group_button).performClick();
        dialog(screen, "No More Pagees To Add");
        // No activity was started, which shows the picker was not opened.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
