/*
 * Holds the login form state and runs the login and password-reset requests. Edits replace one
 * field in an immutable LoginState. Login sends the email and password. On success it parses the
 * response, stores the email, token and verified flag, registers for push, and only then picks the
 * next activity. A failed push registration shows its error and ends loading instead.
 */
package com.evbeno.pagem.login

import com.evbeno.pagem.activities.DirectoryActivity
import com.evbeno.pagem.activities.TermsActivity
import com.evbeno.pagem.beans.LoginResponseBean
import com.evbeno.pagem.network.requests.LoginAPI
import com.evbeno.pagem.notifications.PushRegistration
import com.evbeno.pagem.persistence.NonPersistentPrefs
import com.evbeno.pagem.persistence.PreferenceKey
import com.evbeno.pagem.persistence.Preferences
import com.evbeno.pagem.viewmodels.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class LoginViewModel @Inject constructor(
    private val loginAPI: LoginAPI,
    private val prefs: Preferences,
    private val pushRegistration: PushRegistration
) : BaseViewModel() {
    /**
     * Stays private so that only the setters and login change the state; the screen sees it
     * read-only.
     */
    private val _state: MutableStateFlow<LoginState> = MutableStateFlow(LoginState())
    val state: StateFlow<LoginState> = _state.asStateFlow()

    // attempt to log in, and then register for push
    fun login() {
        // The email sent, which is the account of the token; the field may change meanwhile.
        val email = _state.value.email
        // The password is read here, at request time. Edits made after this point do not affect
        // the request.
        loginAPI.login(email,
            _state.value.password, onSuccessTransitionToNextActivity { body ->
                val bean = objectMapper.readerFor(LoginResponseBean::class.java).readValue<LoginResponseBean>(body)

                // Stored only after a successful login. LoginActivity reads it back on its next
                // fresh start to fill the email field.
                prefs.saveString(PreferenceKey.Email, email)

                prefs.saveString(PreferenceKey.AuthToken, bean.authToken)

                prefs.saveBoolean(PreferenceKey.VerifiedEmail,bean.verifiedEmail)

                // Navigation waits for push registration. On error, the user stays on this screen
                // with the message shown, while the token is already saved.
                pushRegistration.registerForPushNotification(
                    onSuccess = {
                        NonPersistentPrefs.registeredForPushNotifications = true
                        goToNextActivity(bean)
                    },
                    onError = { errorMessage ->
                        this.errorMessage.value = errorMessage
                        isLoading.value = false
                    }
                )
        })
    }

    fun setEmail(email: String) {
        _state.update { it.copy(email = email) }
    }

    fun setPassword(password: String) {
        _state.update { it.copy(password = password) }
    }

    private fun goToNextActivity(loginResponseBean: LoginResponseBean) {
        // Example: newTermsOrPrivacy = true sends the user to TermsActivity; false goes straight
        // to DirectoryActivity.
        if (loginResponseBean.newTermsOrPrivacy)
            nextActivity.value = TermsActivity::class.java
        else
            nextActivity.value = DirectoryActivity::class.java
    }

    fun forgotPassword(email: String) {
        // "Sent" is set only in the success callback.
        loginAPI.forgotPassword(email, onSuccess {
            successMessage.value = "Sent"
        })
    }
}
