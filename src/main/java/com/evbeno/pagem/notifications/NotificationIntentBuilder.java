/*
 * Builds the Notification objects and the PendingIntents behind their taps and buttons for pages,
 * messages and generic notices, and sends two action-only broadcasts. createAlertNotification puts
 * together three PendingIntents: the full-screen alert activity, an acknowledge broadcast, and an
 * ignore that either reopens the alert activity for grouped pages or sends a decline broadcast. It
 * attaches the full-screen intent only when PermissionManager allows it. Every activity
 * PendingIntent shares the background-launch options from one helper.
 */
package com.evbeno.pagem.notifications;

import android.app.ActivityOptions;
import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.evbeno.pagem.R;
import com.evbeno.pagem.activities.DirectoryActivity;
import com.evbeno.pagem.activities.FullScreenAlertActivity;
import com.evbeno.pagem.activities.MainActivity;
import com.evbeno.pagem.beans.NotificationBean;
import com.evbeno.pagem.receivers.AlertNotificationButtonReceiver;

import java.util.UUID;

import javax.inject.Inject;

/**
 * Helper class for creating intents (pending or otherwise)
 * for notification actions.
 */
public class NotificationIntentBuilder {

  /**
   * Holds the Application, which serves as context for intents, resources and broadcasts for the
   * builder's whole lifetime.
   */
  private final Context context;
  private final PermissionManager permissionManager;

  @Inject
  public NotificationIntentBuilder(Application context, PermissionManager permissionManager) {
    this.context = context;
    this.permissionManager = permissionManager;
  }

  /**
   * Resolved once when the builder is created. Only the message and generic notifications set it;
   * the alert notification does not call setSound.
   */
  private final Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

  public Notification createAlertNotification(NotificationBean notification) {
    // The same PendingIntent is the tap target and, when permitted, the full-screen intent, so
    // both open the alert activity the same way.
    PendingIntent pendingIntent = createFullScreenIntent();

    PendingIntent acknowledgePageIntent = createAcknowledgeIntent(notification);

    PendingIntent ignorePageIntent = createIgnoreIntent(notification);

    // The page duration is multiplied by 1000, treating it as seconds, so a value of 45 gives a
    // 45000 ms timeout after which the system removes the notification. Ignore is added before
    // Acknowledge, so the buttons keep that order.
    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationDelivery.PAGE_CHANNEL_ID)
        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        .setSmallIcon(R.drawable.ic_notification_icon)
        .setContentTitle("Page sent from " + notification.getSenderPageeName())
        .setContentText(notification.getBody())
        .setOngoing(true)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setCategory(NotificationCompat.CATEGORY_CALL)
        .setAutoCancel(true)
        .setTimeoutAfter(notification.getPageDuration() * 1000)
        .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
        .setContentIntent(pendingIntent)
        .addAction(R.drawable.ic_cancel_circle2, "Ignore", ignorePageIntent)
        .addAction(R.drawable.ic_checkmark, "Acknowledge", acknowledgePageIntent);

    // Only use the full screen intent when the system permits it.
    if(permissionManager.fullScreenIntentAllowed()) {
      builder.setFullScreenIntent(pendingIntent, true); // present a pop-up immediately.
    }

    return builder.build();
  }

  private PendingIntent createFullScreenIntent() {
    Intent fullScreenIntent = fullScreenIntentData();

    ActivityOptions bal = createActivityOptionsForBackgroundAppLaunches();

    // Request code 0 with FLAG_UPDATE_CURRENT means a later page reuses this PendingIntent record
    // and replaces its extras instead of creating a new one. FLAG_IMMUTABLE stops the system or
    // other apps from filling in the intent.
    return PendingIntent.getActivity(context,
        0,
        fullScreenIntent,
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE,
        bal.toBundle());
  }

  private ActivityOptions createActivityOptionsForBackgroundAppLaunches() {
    ActivityOptions bal = ActivityOptions.makeBasic();
    // The background-start mode constant exists only from API 34, so the version check is needed.
    // Older versions get plain basic options.
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      bal.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }
    return bal;
  }

  /**
   * Intent that handles the 'acknowledge page' notification button click.
   */
  private PendingIntent createAcknowledgeIntent(NotificationBean notification) {
    // PendingIntent matching compares action and component but not extras, so the ACKNOWLEDGE
    // action keeps this distinct from the DECLINE intent that also uses request code 0.
    // FLAG_CANCEL_CURRENT drops any earlier one, so the receiver sees the newest bean.
    Intent intent = new Intent(context, AlertNotificationButtonReceiver.class)
        .setAction(AlertNotificationButtonReceiver.ACKNOWLEDGE);
    intent.putExtra("notificationBean", notification);
    return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
  }

  /**
   * Intent that handles the 'ignore page' notification button click.
   */
  private PendingIntent createIgnoreIntent(NotificationBean notification) {
    // If we have a 'next group page' then this means we are ignoring multiple pages,
    // and so we launch the full screen intent (page prompt)
    if(notification.getNextPageeInGroup() != null) {
      return createGroupIgnoreIntent(notification);
    } else {
      return createIndividualIgnoreIntent(notification);
    }
  }

  private Intent fullScreenIntentData() {
    Intent fullScreenIntent = new Intent(context, FullScreenAlertActivity.class);
    // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a non-activity context.
    // CLEAR_TASK clears the existing task so the alert activity starts fresh.
    fullScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    return fullScreenIntent;
  }

  private PendingIntent createGroupIgnoreIntent(NotificationBean notification) {
    Intent fullScreenIntent = fullScreenIntentData();
    // Tells the alert activity it was opened through the Ignore button rather than the
    // notification body.
    fullScreenIntent.putExtra("clickedIgnore", true);
    fullScreenIntent.putExtra("notificationBean", notification);

    ActivityOptions bal = createActivityOptionsForBackgroundAppLaunches();

    // Request code 1 keeps this apart from the full-screen PendingIntent (code 0), which targets
    // the same activity. Since extras are not compared, sharing code 0 under FLAG_UPDATE_CURRENT
    // would write clickedIgnore into the content intent as well.
    return PendingIntent.getActivity(context,
        1,
        fullScreenIntent,
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE,
        bal.toBundle());
  }

  /**
   * Intent that handles the 'ignore page' notification button click.
   */
  private PendingIntent createIndividualIgnoreIntent(NotificationBean notification) {
    // The DECLINE action goes to the same receiver as acknowledge. The bean is stored under both
    // "notificationBean" and "notification", so a reader of either key finds it.
    Intent intent = new Intent(context, AlertNotificationButtonReceiver.class).setAction(AlertNotificationButtonReceiver.DECLINE);
    intent.putExtra("notificationBean", notification);
    intent.putExtra("notification", notification);
    return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
  }

  public Notification createMessageNotification(NotificationBean notification) {
    Intent intent = new Intent(context, MainActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

    ActivityOptions bal = createActivityOptionsForBackgroundAppLaunches();

    // The message and generic notifications both target MainActivity with code 0 and no extras, so
    // they resolve to the same PendingIntent record.
    PendingIntent pendingIntent = PendingIntent.getActivity(context,
        0,
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE,
        bal.toBundle());

    String messageTitle;
    String messageBody = null;

    // For ALERT_COMPLETION the body becomes the title and no text is set; for example, body "Page
    // answered" shows as the title alone. Any other type shows the title "Notice" with the body as
    // text.
    if(notification.getType().equals(NotificationBean.Type.ALERT_COMPLETION)){
      messageTitle = notification.getBody();
    } else {
      messageBody = notification.getBody();
      messageTitle = "Notice";
    }

    // setOnlyAlertOnce keeps updates to an already shown notification from sounding again. The
    // group key is the pagee event id, so notices for one event group together. Without an id, a
    // random UUID gives the notice a group of its own.
    return new NotificationCompat.Builder(context, NotificationDelivery.NOTIFICATIONS_CHANNEL_ID)
        .setContentTitle(messageTitle)
        .setContentText(messageBody)
        .setOnlyAlertOnce(true)
        .setSound(notificationSound)
        .setContentIntent(pendingIntent)
        .setGroup(notification.getPageeEventIdString() != null ? notification.getPageeEventIdString() : UUID.randomUUID().toString())
        .setGroupSummary(true)
        .setSmallIcon(R.drawable.ic_notification_icon)
        .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
        .setAutoCancel(true)
        .build();
  }

  /**
   * An implicit broadcast carrying only the action, so closing the alert depends on whatever
   * registers a receiver for that action.
   */
  public void removeFullScreenPage() {
    Intent intent = new Intent(FullScreenAlertActivity.KILL_FULL_SCREEN_ALERT_ID);
    context.sendBroadcast(intent);
  }

  /**
   * Also action-only; the directory screen refreshes only if a receiver for this action is
   * registered at that moment.
   */
  public void triggerViewRefresh() {
    Intent intent = new Intent(DirectoryActivity.NOTIFICATION_RECEIVED_INTENT_KEY);
    context.sendBroadcast(intent);
  }

  /**
   * Creates an informational notification.
   */
  public Notification createGenericNotification(String title, String message) {
    // Built like the message notification but with the caller's title and text and no group, so
    // each generic notice stands alone.
    Intent intent = new Intent(context, MainActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

    ActivityOptions bal = createActivityOptionsForBackgroundAppLaunches();

    PendingIntent pendingIntent = PendingIntent.getActivity(context,
        0,
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE,
        bal.toBundle());

    return new NotificationCompat.Builder(context, NotificationDelivery.NOTIFICATIONS_CHANNEL_ID)
        .setContentTitle(title)
        .setContentText(message)
        .setOnlyAlertOnce(true)
        .setSound(notificationSound)
        .setContentIntent(pendingIntent)
        .setSmallIcon(R.drawable.ic_notification_icon)
        .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
        .setAutoCancel(true)
        .build();
  }


}
