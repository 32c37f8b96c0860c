/*
 * Holds composable lambdas as fields of one object, so each lambda is created once and can be
 * passed as slot content to composables. The ones that call stringResource look up their text from
 * resources at composition time. The others show fixed text. The last one renders LoginScreen with
 * a default LoginState.
 */
package com.evbeno.pagem.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.evbeno.pagem.R

/**
 * Shared composable lambdas used by the login screen.
 */
@Suppress("ObjectPropertyName", "MatchingDeclarationName", "ClassName")
object ComposableSingletonsLoginActivityKt {
    internal val `lambda-1`: @Composable () -> Unit = {
        Text(stringResource(R.string.email_placeholder))
    }
    /**
     * The RowScope receiver limits this content to slots whose content runs inside a Row scope.
     */
    internal val `lambda-2`: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.login_button_text),
            style = MaterialTheme.typography.labelLarge
        )
    }
    internal val `lambda-3`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.forgot_password), Modifier, textAlign = TextAlign.Start)
    }
    /**
     * The digits here are literal text, not resources, so translations never change them.
     */
    internal val `lambda-4`: @Composable RowScope.() -> Unit = {
        Text("0")
    }
    internal val `lambda-5`: @Composable RowScope.() -> Unit = {
        Text("3")
    }
    internal val `lambda-6`: @Composable RowScope.() -> Unit = {
        Text("7")
    }
    internal val `lambda-7`: @Composable () -> Unit = {
        Text(stringResource(R.string.password_placeholder))
    }
    /**
     * Unlike lambda-7, this shows hard-coded text rather than a string resource.
     */
    internal val `lambda-8`: @Composable () -> Unit = {
        Text("Password")
    }
    /**
     * All four callbacks are empty lambdas, so any interaction in this rendering has no effect.
     */
    internal val `lambda-9`: @Composable () -> Unit = {
        LoginScreen(LoginState(), {}, {}, {}, {})
    }
}
