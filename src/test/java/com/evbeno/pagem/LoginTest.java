/*
 * Tests logging in from the launcher through LoginActivity's Compose screen. A good login stores a
 * new token, registers both push services and opens the directory. A wrong password shows the
 * server's message, the forgot-password dialog sends a reset, and an account with unaccepted terms
 * goes to TermsActivity. openLogin follows the launcher to login, then logIn fills fields found by
 * label and text input before clicking Login. openLogin returns the controller so a test can end
 * that activity before building a second login screen.
 */
package com.evbeno.pagem;

import static androidx.compose.ui.test.ActionsKt.performClick;
import static androidx.compose.ui.test.AssertionsKt.assertTextContains;
import static androidx.compose.ui.test.FiltersKt.hasSetTextAction;
import static androidx.compose.ui.test.FiltersKt.hasText;
import static androidx.compose.ui.test.FindersKt.onNodeWithText;
import static androidx.compose.ui.test.TextActionsKt.performTextInput;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import androidx.compose.ui.test.SemanticsNodeInteraction;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;

import com.evbeno.pagem.activities.DirectoryActivity;
import com.evbeno.pagem.activities.MainActivity;
import com.evbeno.pagem.activities.TermsActivity;
import com.evbeno.pagem.databinding.ActivityTermsBinding;
import com.evbeno.pagem.fragments.GenericDialogFragment;
import com.evbeno.pagem.login.LoginActivity;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Rule;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import me.pushy.sdk.Pushy;

/** Log in on the Compose login screen, the forgot-password dialog, new terms to accept. */
public class LoginTest extends AppTest {
    /**
     * An empty rule launches nothing itself; it finds nodes in whatever Compose content the
     * activities started by the test put up.
     */
    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule();

    private SemanticsNodeInteraction field(String label) {
        // The text must equal the label exactly and the node must accept text input, so a plain
        // label with the same words never matches.
        return compose.onNode(hasText(label, false, false).and(hasSetTextAction()), false);
    }

    private void logIn(String email, String password) {
        performTextInput(field("Email"), email);
        performTextInput(field("Password"), password);
        // The flags ask for an exact, case-sensitive match in the merged tree.
        performClick(onNodeWithText(compose, "Login", false, false, false));
    }

    /** Follows the app to its login screen; the controller lets a test close it. */
    private static ActivityController<LoginActivity> openLogin() {
        launch(MainActivity.class);
        // Waits for the launcher's next activity and returns its controller rather than the
        // activity.
        return nextController(LoginActivity.class);
    }

    @Test
    public void loginRegistersForPushOpensDirectoryAndKeepsEmail() throws Exception {
        // The controller is kept so this screen can be destroyed before a second one is built.
        ActivityController<LoginActivity> login = openLogin();
        logIn("alice@example.com", "alice123");
        next(DirectoryActivity.class);

        String token = prefs().getString("auth_token", null);
        assertNotNull(token);
        // The stored token must differ from the fixture token, so login saved what the server
        // returned.
        assertNotEquals("token-alice", token);
        assertTrue(prefs().getBoolean("verifiedEmail", false));
        // Each is saved once the server took it: /pagees/updateFirebaseToken, then Pushy's token on /pagees/updatePushyToken.
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), prefs().getString("firebaseToken", null));
        // Pushy.register gives the device's Pushy token, which must equal the one the app saved.
        assertEquals(Pushy.register(app()), prefs().getString("pushy_token", null));
        // The connection-check subscription is also recorded as part of a successful login.
        assertTrue(prefs().getBoolean("subscribedToConnectionCheck", false));

        // The next login screen has the email filled in.
        login.pause().stop().destroy();
        // A fresh LoginActivity must show the saved address, so the email outlives the first
        // screen.
        Robolectric.buildActivity(LoginActivity.class).setup();
        // Exact, case-sensitive comparison against the field's text.
        assertTextContains(field("Email"), "alice@example.com", false, false);
    }

    @Test
    public void wrongPasswordShowsTheServersError() {
        LoginActivity login = openLogin().get();
        logIn("alice@example.com", "wrong");
        // The error arrives only after the server replies, so the popup is polled.
        waitUntil(() -> popup(login) != null);
        assertEquals("Incorrect email or password.", popup(login));
        assertNull(prefs().getString("auth_token", null));
        // Nothing was started, so the user stays on login.
        assertNull(shadowOf((Application) app()).getNextStartedActivity());
    }

    @Test
    public void forgotPasswordSendsTheEmailAndShowsSent() {
        LoginActivity login = openLogin().get();
        performClick(onNodeWithText(compose, "Forgot Password?", false, false, false));
        // The Forgot Password link opens a GenericDialogFragment whose input takes the address.
        GenericDialogFragment dialog = dialog(login);
        dialog.getDialogInput().setText("alice@example.com");
        press(dialog, R.id.positive_button);
        waitUntil(() -> popup(login) != null);
        // Sent is shown only after the server answers.
        assertEquals("Sent", popup(login));
    }

    @Test
    public void newTermsAfterLoginAndAtLaunchThenDirectory() {
        openLogin();
        logIn("dave@example.com", "dave123");
        // This account has terms it has not accepted, so login routes to TermsActivity instead of
        // the directory.
        next(TermsActivity.class);
        // Not accepted yet: the next start of the app asks again.
        launch(MainActivity.class);
        // The launcher routes to the terms again on the next start.
        TermsActivity terms = next(TermsActivity.class);
        // Binds to the already inflated layout to reach its views by field.
        ActivityTermsBinding view = ActivityTermsBinding.bind(terms.findViewById(R.id.terms_layout));
        // Waits for the privacy checkbox to become visible before reading the header or checking
        // boxes.
        waitUntil(() -> view.privacyCheckbox.getVisibility() == View.VISIBLE);
        assertEquals("Terms of Service and Privacy Policy", view.termsHeaderText.getText().toString());

        // Agree asks for both boxes first.
        view.termsCheckbox.setChecked(true);
        // With only the terms box checked, Agree must put an error on the privacy box.
        view.termsAgreeButton.performClick();
        waitUntil(() -> view.privacyCheckbox.getError() != null);
        // A refused Agree starts no activity.
        assertNull(shadowOf((Application) app()).getNextStartedActivity());

        view.privacyCheckbox.setChecked(true);
        view.termsAgreeButton.performClick();
        // Both boxes checked, Agree opens the directory, and nothing further is started after it.
        next(DirectoryActivity.class);
        assertNull(shadowOf((Application) app()).getNextStartedActivity());
    }
}
