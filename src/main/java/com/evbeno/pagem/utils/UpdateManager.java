package com.evbeno.pagem.utils;

import android.app.Activity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * In-App Update helper class that handles fetching an in-app update from the Google Play Store.
 */
public class UpdateManager {

    /**
     * Request code that the activity receives in onActivityResult for the update flow.
     */
    public static final int UPDATE_RESULT_CODE = 9570;

    private final AppUpdateManager appUpdateManager;

    @Inject
    public UpdateManager(AppUpdateManager appUpdateManager) {
        this.appUpdateManager = appUpdateManager;
    }

    /**
     * Resumes an immediate update that was already started, for example after the app returned to
     * the foreground. All other states do nothing.
     */
    public void checkForUpdateInProgress(final Activity activity) {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() != UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS)
                return;

            try {
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, UPDATE_RESULT_CODE);
            } catch (Exception e) {
                // Failures are only logged here. There is no fallback callback.
                Timber.e(e, "Error processing in app update");
            }
        });
    }

    /**
     * Checks Google Play for an in-app update.
     * If no update exists, fetching the update info fails or starting the update fails, the
     * failure runnable will be invoked.
     *
     * @param activity - the activity context
     * @param failure  - the runnable to invoke on failure
     */
    public void checkForInAppUpdate(final Activity activity, final Runnable failure) {
        Timber.d("checkForUpdate: Checking Google for in-app update...");
        // Runs asynchronously, and the callback may fire after the activity has gone.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            if (!inAppUpdateFound(appUpdateInfo)) {
                // Lets the caller continue normally when no usable immediate update exists.
                failure.run();
                return;
            }

            try {
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, UPDATE_RESULT_CODE);
            } catch (Exception e) {
                Timber.e(e, "Error processing in app update");
                // The failure callback also runs when launching the flow throws, not only when no
                // update exists.
                failure.run();
            }
        }).addOnFailureListener(e -> failure.run());
    }

    /**
     * Both conditions are required: an update must exist, and the store must allow the IMMEDIATE
     * type for it.
     */
    private boolean inAppUpdateFound(AppUpdateInfo appUpdateInfo) {
        return appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE);
    }
}
