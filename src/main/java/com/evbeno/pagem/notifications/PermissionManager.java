/*
 * Answers whether notifications, the page channel and full-screen intents are usable on the
 * running Android version, and reacts to the result of a notification permission prompt. The
 * prompt handler reads and clears a first-request preference. The first denial is only recorded,
 * while later denials, and grants where the page channel is silenced, open the app's system
 * settings page through the activity.
 */
package com.evbeno.pagem.notifications;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import com.evbeno.pagem.activities.BaseActivity;
import com.evbeno.pagem.persistence.PreferenceKey;
import com.evbeno.pagem.persistence.Preferences;

import javax.inject.Inject;

import timber.log.Timber;

public class PermissionManager {
  private final Context context;
  private final NotificationManager notificationManager;
  private final Preferences preferences;

  @Inject
  public PermissionManager(Application context, NotificationManager notificationManager, Preferences preferences) {
    this.context = context;
    this.notificationManager = notificationManager;
    this.preferences = preferences;
  }

  public boolean notificationPermissionsDenied() {
    // The POST_NOTIFICATIONS runtime permission exists only from API 33, so older versions report
    // not denied. On 33 and later, a denied permission or a page channel set to IMPORTANCE_NONE
    // both count as denied.
    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
      return false;
    } else {
      if(ActivityCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED)
          return true;
      return pageChannelIsDisabled();
    }
  }

  public boolean pageChannelIsDisabled() {
    // Expects the page channel to have been registered already, since getNotificationChannel looks
    // it up by id.
    return notificationManager.getNotificationChannel(NotificationDelivery.PAGE_CHANNEL_ID).getImportance() == NotificationManager.IMPORTANCE_NONE;
  }

  public void handleNotificationPermissionRequestResponse(BaseActivity activity, Boolean isGranted) {
    if (isGranted) {
      Timber.i("DirectoryActivity", "Permissions request allowed.");
      // But may still be disabled alert channel
      if(pageChannelIsDisabled()) {
        linkToNotificationSettings(activity);
      }
    } else {
      Timber.i("DirectoryActivity", "Permissions request denied.");
      // The preference defaults to true when absent, so only the first denial sets it to false
      // without opening settings; every later denial goes to the settings page.
      if(preferences.getBoolean(PreferenceKey.FirstPermissionsRequest, true)){ // First time permissions prompt will not be linked to directly
        preferences.saveBoolean(PreferenceKey.FirstPermissionsRequest, false);
      } else {
        linkToNotificationSettings(activity);
      }
    }
  }

  // Opens the app's system settings page.
  public void linkToNotificationSettings(BaseActivity activity) {
    Intent intent = new Intent();
    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    Uri uri = Uri.parse("package:" + context.getPackageName());
    intent.setData(uri);
    activity.goToIntent(intent);
  }

  public boolean fullScreenIntentAllowed() {
    // Below API 34 there is no per-app check, so true is returned. From 34 on, the answer comes
    // from NotificationManager.canUseFullScreenIntent().
    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      Timber.i("Full screen intent is automatically allowed at lower android versions");
      return true;
    }else {
      if (notificationManager.canUseFullScreenIntent()) {
        Timber.i("Allowed to use full screen intents");
        return true;
      } else {
        return false;
      }
    }
  }
}
