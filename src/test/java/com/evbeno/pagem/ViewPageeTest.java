/*
 * Robolectric tests of the pagee screen opened from a directory entry. Unlinking another person
 * through the toolbar menu removes that person's entry. On one's own entry the unlink item is
 * hidden, and the groups one belongs to are listed.
 */
package com.evbeno.pagem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.evbeno.pagem.activities.DirectoryActivity;
import com.evbeno.pagem.activities.ViewPageeActivity;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

/** View a pagee, and unlink it from the menu. */
public class ViewPageeTest extends DirectoryAppTest {

    @Test
    public void viewAndUnlinkAPagee() {
        openEntry(startSignedIn("token-alice"), "Bob Baker");
        ViewPageeActivity screen = next(ViewPageeActivity.class);
        // The email appears only once the details have loaded, so waiting on it keeps the name
        // check that follows from racing the load.
        waitUntil(() -> text(screen.findViewById(R.id.email)).equals("bob@example.com"));
        assertEquals("Bob Baker", text(screen.findViewById(R.id.name)));

        menu(screen, R.id.delete_pagee_menu_item);
        press(dialog(screen), R.id.positive_button);
        next(DirectoryActivity.class);
        assertNull(entry("token-alice", "Bob Baker"));
    }

    @Test
    public void ownEntryHasNoUnlinkAndListsItsGroups() {
        DirectoryActivity directory = startSignedIn("token-alice");
        openEntry(directory, "Alice Archer");
        ViewPageeActivity screen = next(ViewPageeActivity.class);
        // The list with the id pageesToInvite holds the groups. The test expects exactly one row,
        // Weekend Crew.
        RecyclerView groups = screen.findViewById(R.id.pageesToInvite);
        waitUntil(() -> groups.getChildCount() == 1);
        assertEquals("Weekend Crew", text(groups.getChildAt(0).findViewById(R.id.pagee_group_name_textview)));
        Toolbar bar = screen.findViewById(androidx.appcompat.R.id.action_bar);
        assertFalse(bar.getMenu().findItem(R.id.delete_pagee_menu_item).isVisible());
    }
}
