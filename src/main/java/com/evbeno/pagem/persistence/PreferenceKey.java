/*
 * Maps each stored setting to the string key used in SharedPreferences. Preferences reads
 * getName(), so renaming a constant is harmless, but changing its string leaves values already
 * saved under the old key unread.
 */
package com.evbeno.pagem.persistence;

public enum PreferenceKey {
    AuthToken("auth_token"),
    PushyToken("pushy_token"),
    FirebaseToken("firebaseToken"),
    IncomingPage("incoming_page"),
    IncomingPageData("incoming_page_data"),
    FirstPermissionsRequest("firstPermissionsRequest"),
    Email("email"),
    VerifiedEmail("verifiedEmail"),
    SnoozeType("snoozed"),
    SubscribedToConnectionCheck("subscribedToConnectionCheck"),
    PageSound("pageSound"),
    RingtoneName("ringtoneName"),
    RampUp("rampUp");

    private final String name;

    PreferenceKey(String name) {
        this.name = name;
    }

    String getName() {
        return name;
    }
}
