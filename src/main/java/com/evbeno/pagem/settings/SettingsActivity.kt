package com.evbeno.pagem.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import com.evbeno.pagem.R
import com.evbeno.pagem.activities.BaseActivity
import com.evbeno.pagem.composecomponents.ComposeTheme

class SettingsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        displayBackButtonInTitleBar(R.string.settings)
        // Each account page opens through ACTION_VIEW, so the user's browser or another app that
        // handles the URL shows it, not this activity.
        val myProfileIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.alertsite.example/myProfile"))
        val manageAccountSettingsIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.alertsite.example/accountSettings"))
        val emailPagingIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.alertsite.example/emailPaging"))
        val apiAccessIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.alertsite.example/apiAccess"))
        val businessAccountIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.alertsite.example/businessAccount"))
        val deleteAccountIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.alertsite.example/deleteAccount"))

        // The intents are built once per onCreate and reused on every click.
        setContent {
            ComposeTheme {
                // startActivity throws ActivityNotFoundException when no installed app handles the
                // URL.
                SettingsActivityView(
                    myProfileOnClick = { startActivity(myProfileIntent) },
                    manageAccountOnClick = { startActivity(manageAccountSettingsIntent) },
                    emailPagingOnClick = { startActivity(emailPagingIntent) },
                    apiAccessOnClick = { startActivity(apiAccessIntent) },
                    businessAccountOnClick = { startActivity(businessAccountIntent) },
                    deleteAccountOnClick = { startActivity(deleteAccountIntent) }
                )
            }
        }
    }
}
