package com.evbeno.pagem.login

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evbeno.pagem.activities.BaseActivity
import com.evbeno.pagem.composecomponents.ComposeTheme
import com.evbeno.pagem.fragments.GenericDialogFragment
import com.evbeno.pagem.persistence.PreferenceKey
import com.evbeno.pagem.persistence.Preferences
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

// This class serves as a wrapper to host the compose UI that handles logging in for the user.
@AndroidEntryPoint
class LoginActivity : BaseActivity() {

    @Inject
    lateinit var preferences: Preferences


    internal val viewModel: LoginViewModel by viewModels()

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // After the default back handling, moveTaskToBack(true) sends this task to the background
        // even when this activity is not its root.
        super.onBackPressed()
        moveTaskToBack(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideActionAndSupportActionBar()

        setContent {
            val state = viewModel.state.collectAsStateWithLifecycle()
            ComposeTheme {
                LoginContent(
                    state.value,
                    viewModel::setEmail,
                    viewModel::setPassword,
                    viewModel::login,
                    ::forgotPassword
                )
            }
        }
        attachViewModelToLoadingState(viewModel)

        // Runs on every onCreate, including recreation, so a saved email replaces whatever the
        // surviving view model held.
        setEmailFieldToPreviouslyEntered()
    }

    private fun setEmailFieldToPreviouslyEntered() {
        preferences.getString(PreferenceKey.Email).let {
            // Null means no email was saved, so the field keeps the empty default from LoginState.
            if(it == null) {
                Timber.d("No previous email found.")
                return
            }
            viewModel.setEmail(it)
        }



    }

    internal fun forgotPassword() {
        val dialog = GenericDialogFragment()
        dialog.title      = "Forgot Password"
        dialog.message    = "Please enter your email to reset your password."
        dialog.setInputActive("Email...")
        dialog.setNegativeButton("Close", null)
        // Whatever the input holds, including an empty string, is sent as the reset email.
        dialog.setPositiveButton("Reset") {
            // submit reset request
            viewModel.forgotPassword(dialog.getDialogInputAsString())
        }
        dialog.show(supportFragmentManager, null)
    }
}
