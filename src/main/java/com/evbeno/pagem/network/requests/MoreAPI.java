/*
 * Posts snooze and unsnooze requests through RestAPI, passing the caller's RequestPostProcessor to
 * receive the result.
 */
package com.evbeno.pagem.network.requests;

import com.evbeno.pagem.network.RequestPostProcessor;
import com.evbeno.pagem.network.RestAPI;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class MoreAPI {

    private final RestAPI restAPI;

    @Inject
    public MoreAPI(RestAPI restAPI) {
        this.restAPI = restAPI;
    }

    public void snooze(Long snoozeLengthMs, RequestPostProcessor requestPostProcessor) {
        Map<String, Object> params = new HashMap<>();
        // The value is sent as given; a null is put into the map unchanged.
        params.put("snoozeLengthMs", snoozeLengthMs);
        restAPI.post("/pagees/snooze", params, requestPostProcessor);
    }

    public void unsnooze(RequestPostProcessor requestPostProcessor) {
        Map<String, Object> params = new HashMap<>();
        // An empty map is still passed, because post takes a parameter map even when the request
        // has no fields.
        restAPI.post("/pagees/unsnooze", params, requestPostProcessor);
    }

}
