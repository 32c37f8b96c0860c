package com.evbeno.pagem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.evbeno.pagem.activities.DirectoryActivity;
import com.evbeno.pagem.activities.ViewPageeActivity;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.Map;

/** Job 8: view a pagee, and unlink it from the menu. */
public class ViewPageeTest extends EntryScreenBase {

    @Test
    public void viewAndUnlinkAPagee() throws Exception {
        // greg links to hana for this test: greg invites, hana accepts on her own device.
        String greg = login("greg@acme.example", "greg123"), hana = login("hana@acme.example", "hana123");
        backend.grantLicences("greg@acme.example", 1);
        backend.grantLicences("hana@acme.example", 1);
        call(greg, "POST", "/pagees/invite", Map.of("identifier", "hana@acme.example", "fromLink", false));
        for (var invite : call(hana, "GET", "/pagees", null).path("pendingInvites"))
            if (invite.path("identifier").asText().equals("Greg Green"))
                call(hana, "POST", "/pagees/invite/respond", Map.of("inviteId", invite.path("inviteId").asLong(), "accepted", true));

        DirectoryActivity directory = startSignedIn(greg);
        openEntry(directory, "Hana Hill");
        ViewPageeActivity screen = next(ViewPageeActivity.class);
        waitUntil(() -> text(screen, R.id.email).equals("hana@acme.example"));
        assertEquals("Hana Hill", text(screen, R.id.name));

        menu(screen, R.id.delete_pagee_menu_item);
        press(screen, R.id.positive_button);
        next(DirectoryActivity.class);
        assertNull(entry(greg, "Hana Hill"));
    }

    @Test
    public void ownEntryHasNoUnlinkAndListsItsGroups() {
        DirectoryActivity directory = startSignedIn("token-alice");
        openEntry(directory, "Alice Archer");
        ViewPageeActivity screen = next(ViewPageeActivity.class);
        RecyclerView groups = screen.findViewById(R.id.pageesToInvite);
        waitUntil(() -> groups.getChildCount() == 1);
        assertEquals("Weekend Crew", ((TextView) groups.getChildAt(0).findViewById(R.id.pagee_group_name_textview)).getText().toString());
        Toolbar bar = screen.findViewById(androidx.appcompat.R.id.action_bar);
        assertFalse(bar.getMenu().findItem(R.id.delete_pagee_menu_item).isVisible());
    }
}
