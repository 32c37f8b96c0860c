/*
 * Checks the add-to-group flow: the group screen opens AddPageeToGroupActivity, whose Compose list
 * offers only pagees that can join and are not already members, and picking one adds it. The empty
 * Compose rule finds nodes in whatever activity Robolectric has started, while ActivityController
 * drives lifecycles by hand. A server refusal shows its message in a snackbar.
 */
package com.evbeno.pagem;

import static androidx.compose.ui.test.ActionsKt.performClick;
import static androidx.compose.ui.test.FiltersKt.hasClickAction;
import static androidx.compose.ui.test.FiltersKt.hasSetTextAction;
import static androidx.compose.ui.test.FiltersKt.hasText;
import static androidx.compose.ui.test.FindersKt.onNodeWithText;
import static androidx.compose.ui.test.TextActionsKt.performTextInput;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.test.SemanticsMatcher;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;

import com.evbeno.pagem.activities.ViewGroupActivity;
import com.evbeno.pagem.addPageeToGroup.AddPageeToGroupActivity;

import org.junit.Rule;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** Add a pagee to a group from the group screen. */
public class AddPageeToGroupTest extends DirectoryAppTest {
    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule();

    @Test
    public void searchPickAndGoBackToTheGroup() {
        // Bob Baker is the one starting member, so the group screen should list just "1 Bob
        // Baker".
        long group = newGroup("token-alice", "Ten Crew", "Bob Baker");
        // A pagee that a business shares can't join the user's own group.
        assertThrows(AssertionError.class, () -> addToGroup("token-alice", group, "Greg Green"));
        openEntry(startSignedIn("token-alice"), "Ten Crew");
        ActivityController<ViewGroupActivity> groupScreen = nextController(ViewGroupActivity.class);
        ViewGroupActivity screen = groupScreen.get();
        waitUntil(() -> members(screen).equals("1 Bob Baker"));

        screen.findViewById(R.id.add_member_to_group_button).performClick();
        // The group screen is stopped as if covered, and the restart at the end brings it back
        // through start and resume, where the list should show the new member.
        groupScreen.pause().stop();
        ActivityController<AddPageeToGroupActivity> adding = nextController(AddPageeToGroupActivity.class);
        // The three false arguments ask for an exact, case-sensitive match in the merged semantics
        // tree.
        onNodeWithText(compose, "Greg Green", false, false, false).assertDoesNotExist();
        // Types "Car" into the one editable field before Carol Chen is picked.
        performTextInput(compose.onNode(hasSetTextAction(), false), "Car");
        performClick(onNodeWithText(compose, "Carol Chen", false, false, false));
        // Waits up to 10,000 ms for Carol to leave the list, which marks the add as done.
        compose.waitUntilDoesNotExist(hasText("Carol Chen", false, false), 10_000);
        // After a rotation the list still leaves out the member just added.
        AddPageeToGroupActivity add = adding.recreate().get();
        compose.waitForIdle();
        onNodeWithText(compose, "Carol Chen", false, false, false).assertDoesNotExist();

        // The top bar's back arrow: the one button without a description.
        performClick(compose.onNode(hasClickAction().and(SemanticsMatcher.Companion.keyNotDefined(SemanticsProperties.INSTANCE.getContentDescription())), false));
        // The back arrow finishes the add screen, handing control back to the stopped group
        // screen.
        assertTrue(add.isFinishing());
        groupScreen.restart().start().resume();
        // Members are listed by position and joined with ", ".
        waitUntil(() -> members(screen).equals("1 Bob Baker, 2 Carol Chen"));
    }

    @Test
    public void aRefusedAddShowsTheServersMessage() {
        // The group starts with no members, so Bob Baker is still offered when the add screen
        // opens.
        long group = newGroup("token-alice", "Crew");
        openEntry(startSignedIn("token-alice"), "Crew");
        ViewGroupActivity screen = next(ViewGroupActivity.class);
        waitUntil(() -> "Crew".equals(text(screen.findViewById(R.id.name))));
        screen.findViewById(R.id.add_member_to_group_button).performClick();
        next(AddPageeToGroupActivity.class);

        // Another device adds Bob first.
        addToGroup("token-alice", group, "Bob Baker");
        // The list still shows Bob, but the server already has him and refuses the add.
        performClick(onNodeWithText(compose, "Bob Baker", false, false, false));
        String refusal = "Bob Baker is already in this group.";
        compose.waitUntilAtLeastOneExists(hasText(refusal, false, false), 10_000);
        // The snackbar goes after its short duration.
        compose.waitUntilDoesNotExist(hasText(refusal, false, false), 10_000);
    }
}
