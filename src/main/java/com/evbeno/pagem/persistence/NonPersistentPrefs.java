package com.evbeno.pagem.persistence;

/**
 * A class for simple preferences that don't need to be saved persistently
 */
public class NonPersistentPrefs {
    // used to indicate we've already requested permissions this session so we don't keep prompting the user
    public static boolean requestedPermissionsThisSession = false;
    /**
     * Static flags last only as long as the process. A restart resets all of them to false.
     */
    public static boolean verificationNetworkError = false;
    public static boolean sessionActive = false;
    public static boolean registeredForPushNotifications = false;
}
