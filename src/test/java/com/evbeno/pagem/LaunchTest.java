/*
 * Checks both launch routes: no stored token leads to LoginActivity, a known token to the
 * directory through startSignedIn.
 */
package com.evbeno.pagem;

import com.evbeno.pagem.activities.MainActivity;
import com.evbeno.pagem.login.LoginActivity;

import org.junit.Test;

public class LaunchTest extends AppTest {
    @Test
    public void freshInstallRoutesToLogin() {
        launch(MainActivity.class);
        next(LoginActivity.class);
    }

    @Test
    public void storedTokenRoutesToDirectory() {
        startSignedIn("token-alice");
    }
}
