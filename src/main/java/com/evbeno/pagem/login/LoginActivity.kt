/*
 * Shows the login form and keeps it in step with LoginViewModel. The view model's StateFlow of
 * LoginState is collected into LoginScreen, and every edit to the email or password goes back
 * through the view model's setters, so the view model holds the only copy of both fields. The
 * login button calls the view model directly. Forgot-password opens a dialog whose typed text is
 * passed to the view model. On first creation the activity fills the email field with the address
 * stored on the last successful login. The developer buttons appear only when the BuildConfig
 * developer flag is set.
 */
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
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evbeno.pagem.BuildConfig
import com.evbeno.pagem.R
import com.evbeno.pagem.utils.Utils

// This class serves as a wrapper to host the compose UI that handles logging in for the user.
@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {

    /**
     * Hilt sets this field during super.onCreate, so it can be read only after that call, as
     * setEmailFieldToPreviouslyEntered does.
     */
    @Inject
    lateinit var preferences: Preferences


    /**
     * The viewModels() delegate creates the view model on first access and keeps it across
     * configuration changes, so a recreated activity gets the same instance and state.
     */
    internal val viewModel: LoginViewModel by viewModels()

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The default back handling runs first; the task is then sent to the background.
        super.onBackPressed()
        moveTaskToBack(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideActionAndSupportActionBar()

        setContent {
            // Collection runs only while the lifecycle is at least STARTED. Each new LoginState
            // emitted by the view model recomposes LoginScreen with the new values.
            val state = viewModel.state.collectAsStateWithLifecycle()
            ComposeTheme {
                // LoginScreen receives plain values and callbacks rather than the view model,
                // which is what lets the preview below drive it with no-op lambdas.
                LoginScreen(
                    state.value,
                    viewModel::setEmail,
                    viewModel::setPassword,
                    viewModel::login,
                    ::forgotPassword
                )
            }
        }
        attachViewModelToLoadingState(viewModel)

        // Skipped on recreation after a configuration change, so the email the surviving view model
        // holds stays.
        if (lastNonConfigurationInstance == null) setEmailFieldToPreviouslyEntered()
    }

    /**
     * Reads the email that LoginViewModel.login stores after a successful login.
     */
    private fun setEmailFieldToPreviouslyEntered() {
        // The let lambda is inline, so the return below leaves this whole method. With no stored
        // email, the field keeps the view model's default empty string.
        preferences.getString(PreferenceKey.Email).let {
            if(it == null) {
                Timber.d("No previous email found.")
                return
            }
            // This goes through the state flow like a typed edit, so the field shows the stored
            // address once it recomposes.
            viewModel.setEmail(it)
        }



    }

    /**
     * Builds a new dialog on every tap, so no input is kept from an earlier opening. Only the
     * Reset button sends anything. Close just dismisses the dialog.
     */
    internal fun forgotPassword() {
        val dialog = GenericDialogFragment()
        dialog.setTitle("Forgot Password")
        dialog.setMessage("Please enter your email to reset your password.")
        dialog.setInputActive("Email...")
        dialog.setNegativeButton("Close", null)
        dialog.setPositiveButton("Reset") {
            // submit reset request
            viewModel.forgotPassword(dialog.getDialogInputAsString())
        }
        // The dialog is shown without a tag, so this code never looks it up again.
        dialog.show(supportFragmentManager, null)
    }
}

/**
 * Preview only. It fills both fields with the first developer's credentials so the layout shows
 * filled input. The no-op callbacks mean typing in the preview changes nothing.
 */
@Composable
@Preview(showBackground = true)
private fun Default(){
    ComposeTheme {
        LoginScreen(
            LoginState(BuildConfig.developer1Email,BuildConfig.developerPassword),
            setEmail = {},
            setPassword = {},
            login = {},
            forgotPassword = {},
        )
    }
}

/**
 * The password text is owned by the caller; only whether it is shown in plain text is kept here.
 */
@Composable
fun PasswordField(password:String, setPassword:(String)->Unit) {
    // Held with remember, not rememberSaveable, so the password goes back to masked whenever the
    // activity is recreated.
    var passwordVisible by remember {mutableStateOf(false)}

    // PasswordVisualTransformation changes only how the text is drawn; setPassword always receives
    // the real characters.
    OutlinedTextField(
        value = password,
        onValueChange = setPassword,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top=10.dp),
        label = { Text("Password")},
        placeholder = {Text("yourPassword")},
        trailingIcon = {
            val description = if(passwordVisible)"Hide password" else "Show password"
            val icon = if(passwordVisible) Icons.Default.Visibility else Icons.Default.VisibilityOff
            IconButton(onClick = {passwordVisible = !passwordVisible}){
                // The icon and its description swap together, so screen readers announce the
                // action that a tap will perform.
                Icon(imageVector = icon, contentDescription = description)
            }
        },
        visualTransformation = if(passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
        singleLine = true
    )
}

/**
 * Puts the given email in the email field and the developer password in the password field, so any
 * typed password is replaced.
 */
private fun setDeveloperFields(setEmail:(String)->Unit, setPassword:(String)->Unit,developerEmail:String) {
    // The email is set before the password. Both setters replace their whole field, so anything
    // typed earlier is lost.
    setEmail(developerEmail)
    setPassword(BuildConfig.developerPassword)
}

/**
 * Holds no state of its own. Every value comes from state, and every change leaves through the
 * callbacks, so what is shown always matches the latest LoginState passed in.
 */
@Composable
fun LoginScreen(
    state: LoginState,
    setEmail:(String)->Unit,
    setPassword:(String)->Unit,
    login:()->Unit,
    forgotPassword:()->Unit,
){
    // Children stack from the top. The weighted Spacer further down pushes the developer row and
    // version text to the bottom.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        //Logo
        Image(painter = painterResource(id= R.drawable.pagem_logo_trademarked),
            contentDescription = stringResource(id= R.string.logo_description),
            modifier = Modifier
                .size(100.dp)
                .align(Alignment.CenterHorizontally)
        )
        //Divider
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.tertiary,
        )
        //Title
        Text(
            text = stringResource(id= R.string.login_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp),
            style = MaterialTheme.typography.headlineMedium,
            textAlign = TextAlign.Center
        )
        //Login input description
        Text(
            text = stringResource(id= R.string.phone_input_placeholder),
            modifier = Modifier
                .padding(top = 10.dp)
                .align(Alignment.CenterHorizontally),
            color = MaterialTheme.colorScheme.secondary,
            fontSize = 15.sp,
            textAlign = TextAlign.Center
        )
        //Email Input
        OutlinedTextField(
            value = state.email,
            onValueChange= setEmail,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
            label = { Text("Email")},
        )
        //Password Input
        PasswordField(state.password,setPassword)
        //Login button
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top=10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the login button all the row width the Forgot Password button does
            // not take.
            Button(
                onClick = login,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 8.dp),
                shape = RoundedCornerShape(3.dp)
            ) {
                Text("Login")
            }
            TextButton(
                onClick = forgotPassword
            ) {
                Text("Forgot Password?")
            }
        }
        //Sign up message
        Text(
            text = stringResource(id= R.string.no_account),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 30.dp),
            color = Color.White,
            style = MaterialTheme.typography.titleLarge,
            textAlign = TextAlign.Center
        )
        //Sign up subtitle
        Text(
            text = stringResource(id= R.string.no_sign_up_in_app),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
            color = MaterialTheme.colorScheme.primaryContainer,
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center
        )
        //Sign up subtitle
        Text(
            text = stringResource(id=R.string.sign_up_online),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top=10.dp),
            color = MaterialTheme.colorScheme.primaryContainer,
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center
        )
        // Takes up all the height left in the Column, so the content after it sits at the bottom
        // of the screen.
        Spacer(Modifier.weight(1f))
        //Developer Buttons
        if (BuildConfig.developerOptions) {
            // Composed only when developerOptions is true; otherwise nothing is added here.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                // Each of the three buttons passes its own developer email; all three use the same
                // developer password.
                Button(
                    onClick = {
                        setDeveloperFields(setEmail, setPassword, BuildConfig.developer1Email)
                    }
                ) {
                    Text("Dev1")
                }
                Button(
                    onClick = {
                        setDeveloperFields(setEmail, setPassword, BuildConfig.developer2Email)
                    }
                ) {
                    Text("Dev2")
                }
                Button(
                    onClick = {
                        setDeveloperFields(setEmail, setPassword, BuildConfig.developer3Email)
                    }
                ) {
                    Text("Dev3")
                }
            }
        }
        //Version number
        Text(
            text = Utils.getVersionStringWithBuildType(),
            style = MaterialTheme.typography.labelSmall
        )
    }
    }
