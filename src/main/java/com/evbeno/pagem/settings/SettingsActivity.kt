/*
 * Shows a scrollable settings screen of outlined buttons, each opening a web page in whatever app
 * handles ACTION_VIEW. SettingsActivity builds one view intent per page in onCreate and gives
 * SettingsActivityView a click lambda per button that starts it. SettingsActivityView lays the
 * buttons out through SettingsButton, setting the delete button apart with a wider gap and the
 * theme's tertiary border color. outlinedButton supplies the shared button colors, and Default
 * previews the layout with no-op callbacks.
 */
package com.evbeno.pagem.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import com.evbeno.pagem.R
import com.evbeno.pagem.activities.BaseActivity
import com.evbeno.pagem.composecomponents.ComposeTheme
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

class SettingsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        displayBackButtonInTitleBar(R.string.settings)
        // The intents are built once here and captured by the click lambdas, so recomposition
        // reuses the same objects instead of creating new ones.
        val myProfileIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.alertsite.example/myProfile"))
        val manageAccountSettingsIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.alertsite.example/accountSettings"))
        val emailPagingIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.alertsite.example/emailPaging"))
        val apiAccessIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.alertsite.example/apiAccess"))
        val businessAccountIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.alertsite.example/businessAccount"))
        val deleteAccountIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.alertsite.example/deleteAccount"))

        // The view receives callbacks rather than intents, so it holds no Android references and
        // the preview can pass empty lambdas.
        setContent {
            ComposeTheme {
                SettingsActivityView(
                    myProfile = { startActivity(myProfileIntent) },
                    accountSettings = { startActivity(manageAccountSettingsIntent) },
                    emailPaging = { startActivity(emailPagingIntent) },
                    apiAccess = { startActivity(apiAccessIntent) },
                    businessAccount = { startActivity(businessAccountIntent) },
                    deleteAccount = { startActivity(deleteAccountIntent) }
                )
            }
        }
    }
}

/**
 * Stateless layout; each parameter is the click action for the button with the matching label.
 */
@Composable
fun SettingsActivityView(
    myProfile: () -> Unit,
    accountSettings: () -> Unit,
    emailPaging: () -> Unit,
    apiAccess: () -> Unit,
    businessAccount: () -> Unit,
    deleteAccount: () -> Unit
) {
    // verticalScroll comes before padding, so the padding sits inside the scrolling content and
    // scrolls with the buttons instead of staying fixed at the edges.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 60.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With no content this spacer is exactly 10dp; plus the 10dp top padding and 20dp spacing,
        // the first button starts 40dp below the top.
        Spacer(Modifier.heightIn(min = 10.dp))
        SettingsButton("My Profile", myProfile)
        SettingsButton("Account Settings", accountSettings)
        SettingsButton("Email Paging", emailPaging)
        SettingsButton("API Access", apiAccess)
        SettingsButton("Create a Business Account", businessAccount)
        Spacer(Modifier.height(40.dp))
        // Only the border takes the tertiary color; the label still uses the content color from
        // outlinedButton.
        SettingsButton("Delete Account", deleteAccount, MaterialTheme.colorScheme.tertiary)
    }
}

/**
 * Copies the default outlined colors and replaces only the content color with onPrimary; it must
 * be composable because it reads MaterialTheme.
 */
@Composable
fun outlinedButton(): ButtonColors = ButtonDefaults.outlinedButtonColors()
    .copy(contentColor = MaterialTheme.colorScheme.onPrimary)

@Composable
fun SettingsButton(text: String, onClick: () -> Unit, color: Color = MaterialTheme.colorScheme.primary) {
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        colors = outlinedButton(),
        border = BorderStroke(1.dp, color)
    ) {
        Text(
            text = text,
            modifier = Modifier
                .padding(vertical = 4.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium
        )
    }
}

/**
 * Renders the screen inside ComposeTheme with empty callbacks, so buttons do nothing in the
 * preview.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun Default() {
    ComposeTheme {
        SettingsActivityView(
            myProfile = { },
            accountSettings = { },
            emailPaging = { },
            apiAccess = { },
            businessAccount = { },
            deleteAccount = { },
        )
    }
}
