/*
 * Sends requests through the injected RestAPI. Each method builds a parameter map, picks a path
 * and hands over the caller's RequestPostProcessor, which receives the response.
 */
package com.evbeno.pagem.network.requests;

import com.evbeno.pagem.network.RequestPostProcessor;
import com.evbeno.pagem.network.RestAPI;
import com.evbeno.pagem.utils.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import javax.inject.Inject;

// Handles the backend API calls made at launch: verification, legal terms and app update checks
public class LaunchAPI {

    private final RestAPI restAPI;

    @Inject
    public LaunchAPI(RestAPI restAPI) {
        this.restAPI = restAPI;
    }

    public void verify(String pushyToken, RequestPostProcessor requestPostProcessor) {
        Map<String, Object> params = new HashMap<>();
        params.put("pushyToken", pushyToken);
        // The default time zone ID is read at call time, so a change in device settings shows up
        // in the next verify.
        params.put("timeZoneId", TimeZone.getDefault().getID());
        params.put("deviceType", "android");
        params.put("appVersion", Utils.getVersionString());
        params.put("osVersion", Utils.getOsVersion());
        restAPI.post("/verify/v2", params, requestPostProcessor);
    }

    public void checkForUpdatedTermsAndPrivacy(RequestPostProcessor requestPostProcessor) {
        // Shares the /legal path with acceptTermsAndPrivacy: this method reads through get, and
        // the other writes through post.
        restAPI.get("/legal", requestPostProcessor);
    }

    public void acceptTermsAndPrivacy(Boolean acceptTerms, Boolean acceptPrivacy, RequestPostProcessor requestPostProcessor) {
        Map<String, Object> params = new HashMap<>();
        params.put("terms", acceptTerms);
        params.put("privacy", acceptPrivacy);
        restAPI.post("/legal", params, requestPostProcessor);
    }

    public void checkForAppUpdate(RequestPostProcessor requestPostProcessor) {
        Map<String, Object> params = new HashMap<>();
        params.put("version", Utils.getVersionString());
        params.put("deviceType", "android");
        // Unlike verify, this goes through postNoAuth and leaves out osVersion, sending only the
        // app version string and the device type.
        restAPI.postNoAuth("/version/v2", params, requestPostProcessor);
    }
}
