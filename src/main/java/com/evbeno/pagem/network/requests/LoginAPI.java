/*
 * Sends login and password-recovery requests through RestAPI's postNoAuth with the caller's
 * RequestPostProcessor, building a fresh parameter map for each call.
 */
package com.evbeno.pagem.network.requests;

import com.evbeno.pagem.network.RequestPostProcessor;
import com.evbeno.pagem.network.RestAPI;
import com.evbeno.pagem.utils.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import javax.inject.Inject;

// Handles the backend API calls for login and password recovery
public class LoginAPI {

    private final RestAPI restAPI;

    @Inject
    public LoginAPI(RestAPI restAPI) {
        this.restAPI = restAPI;
    }

    public void login(String email, String password, RequestPostProcessor requestPostProcessor) {
        Map<String, Object> params = new HashMap<>();
        params.put("email", email);
        params.put("password", password);
        // Alongside the credentials, login sends the same device fields that LaunchAPI.verify
        // sends: platform, app version, OS version and the default time zone ID, read at call
        // time.
        params.put("deviceType", "android");
        params.put("appVersion", Utils.getVersionString());
        params.put("osVersion", Utils.getOsVersion());
        params.put("timeZoneId", TimeZone.getDefault().getID());

        restAPI.postNoAuth("/login", params, requestPostProcessor);
    }

    public void forgotPassword(String email, RequestPostProcessor requestPostProcessor) {
        Map<String, Object> params = new HashMap<>();
        params.put("email", email);
        // Only the email is sent; no device details go with this request.
        restAPI.postNoAuth("/forgotPassword", params, requestPostProcessor);
    }
}
