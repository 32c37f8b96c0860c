/*
 * Robolectric test of the business screen. A signed-in member opens a business from her directory,
 * invites the one other member listed as invitable, and then unlinks the business. Each step waits
 * on the RecyclerView or a dialog, and the unlink is checked by looking the entry up for the same
 * user afterwards.
 */
package com.evbeno.pagem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evbeno.pagem.activities.DirectoryActivity;
import com.evbeno.pagem.activities.ViewBusinessActivity;

import org.junit.Test;

/** View a business, invite one of its members, unlink it. */
public class ViewBusinessTest extends DirectoryAppTest {

    @Test
    public void inviteAMemberAndUnlinkTheBusiness() {
        // hana (a member of Acme) has Acme in her directory; greg is the other member.
        String hana = login("hana@acme.example", "hana123");
        openEntry(startSignedIn(hana), "Acme Plumbing");
        ViewBusinessActivity screen = next(ViewBusinessActivity.class);
        RecyclerView members = screen.findViewById(R.id.inviteableMembers);
        // Exactly one row is expected: greg, the member hana can still invite.
        waitUntil(() -> members.getChildCount() == 1);
        assertEquals("office@acme.example", text(screen.findViewById(R.id.email)));
        assertEquals("Greg Green", text(members.getChildAt(0).findViewById(R.id.business_member_name)));

        members.getChildAt(0).findViewById(R.id.business_member_invite_button).performClick();
        press(dialog(screen, "Invite Greg Green?"), R.id.positive_button);
        // The invite completes later, so the test polls until the row's pending label turns
        // visible.
        waitUntil(() -> members.getChildAt(0).findViewById(R.id.pending_text).getVisibility() == View.VISIBLE);

        menu(screen, R.id.delete_pagee_menu_item);
        press(dialog(screen), R.id.positive_button);
        next(DirectoryActivity.class);
        assertNull(entry(hana, "Acme Plumbing"));
    }
}
