/*
 * Drives the add-pagee screen, opened from the directory, against the test backend. One licence
 * lets a user send invites and share a link, no licences turn both into refusals, and a new group
 * opens at once but cannot be paged while it has no members. Each screen is reached by a click and
 * then taken as the next started activity.
 */
package com.evbeno.pagem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.evbeno.pagem.activities.AddPageeActivity;
import com.evbeno.pagem.activities.DirectoryActivity;
import com.evbeno.pagem.activities.ViewGroupActivity;
import com.evbeno.pagem.fragments.GenericDialogFragment;

import org.junit.Test;

public class AddPageeTest extends DirectoryAppTest {

    @Test
    public void invitingByEmailAndSharingALinkNeedLicences() {
        backend.grantLicences("frank@example.com", 1);
        DirectoryActivity directory = loaded(startSignedIn("token-frank"));
        directory.findViewById(R.id.pagee_add_new_button).performClick();
        AddPageeActivity a = next(AddPageeActivity.class);
        // Pending invites use no licence: only linked pagees count.
        View popup = null;
        for (String invitee : new String[] {"quinn@example.com", "pat@example.com"}) {
            waitUntil(() -> text(a.findViewById(R.id.invite_pagee_header)).equals("Invite a pagee (1 invites remaining)"));
            a.findViewById(R.id.input_phone_email_button).performClick();
            GenericDialogFragment d = dialog(a, "Invite Person");
            d.getDialogInput().setText(invitee);
            press(d, R.id.positive_button);
            // Copied into its own local so the lambda captures an effectively final value; waiting
            // for a view other than the last popup makes each pass wait for its own message.
            View before = popup;
            waitUntil(() -> a.findViewById(R.id.popup_textview) != before);
            popup = a.findViewById(R.id.popup_textview);
            assertEquals("Invite sent successfully", text(popup));
        }

        a.findViewById(R.id.shareLinkButton).performClick();
        // A one-slot array lets the lambda both poll for and keep the started intent.
        Intent[] chooser = new Intent[1];
        waitUntil(() -> (chooser[0] = shadowOf((Application) app()).getNextStartedActivity()) != null);
        // The started intent is the chooser, and the send intent it offers travels in its
        // EXTRA_INTENT extra.
        Intent share = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The inviter's @ is percent-encoded as %40 in the link's query.
        assertEquals("https://www.alertservice.example/invite?inviter=frank%40example.com", share.getStringExtra(Intent.EXTRA_TEXT));

        // The sent invite is listed in the directory, where it can be canceled.
        DirectoryActivity again = startSignedIn("token-frank");
        // account_alert_button1 on the invite's strip item starts the cancel, which the
        // Confirmation dialog must then approve.
        stripItem(again, "Invitation sent to pat@example.com").findViewById(R.id.account_alert_button1).performClick();
        press(dialog(again, "Confirmation"), R.id.positive_button);
        waitUntil(() -> !strip(again).contains("Invitation sent to pat@example.com"));
    }

    @Test
    public void withoutLicencesInvitesAndLinksAreRefused() {
        loaded(startSignedIn("token-alice")).findViewById(R.id.pagee_add_new_button).performClick();
        AddPageeActivity a = next(AddPageeActivity.class);
        // The pattern wants a minus sign and at least one digit, as in "Invite a pagee (-1 invites
        // remaining)".
        waitUntil(() -> text(a.findViewById(R.id.invite_pagee_header)).matches("Invite a pagee \\(-\\d+ invites remaining\\)"));
        a.findViewById(R.id.input_phone_email_button).performClick();
        dialog(a, "No Licenses Remaining");
        a.findViewById(R.id.shareLinkButton).performClick();
        // Sharing a link is refused too, with a popup message and no chooser.
        waitUntil(() -> "No more licenses remaining. Visit the pagem website to buy more.".equals(popup(a)));
    }

    @Test
    public void createdGroupOpensAndCannotBePagedWhileEmpty() {
        notificationsAllowed();
        loaded(startSignedIn("token-erin")).findViewById(R.id.pagee_add_new_button).performClick();
        AddPageeActivity a = next(AddPageeActivity.class);
        a.findViewById(R.id.create_group_button).performClick();
        GenericDialogFragment d = dialog(a, "Create Group");
        d.getDialogInput().setText("Erin's Crew");
        press(d, R.id.positive_button);
        // Creating the group goes straight to its ViewGroupActivity, whose name field shows the
        // entered name.
        ViewGroupActivity group = next(ViewGroupActivity.class);
        waitUntil(() -> text(group.findViewById(R.id.name)).equals("Erin's Crew"));

        // A fresh directory is started so its rows include the new group.
        DirectoryActivity directory = startSignedIn("token-erin");
        row(directory, "Erin's Crew").findViewById(R.id.sendPageIcon).performClick();
        assertTrue(text(dialog(directory, "Notice").getDialog().findViewById(R.id.message)).startsWith("It looks like this group is empty"));
    }
}
