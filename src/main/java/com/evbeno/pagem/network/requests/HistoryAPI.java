/*
 * Wraps two message-history backend calls. Each builds its own parameter map and posts it through
 * the injected RestAPI, and the caller's RequestPostProcessor receives the outcome.
 */
package com.evbeno.pagem.network.requests;

import com.evbeno.pagem.network.RequestPostProcessor;
import com.evbeno.pagem.network.RestAPI;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class HistoryAPI {

    private final RestAPI httpClient;

    private static final String API_MESSAGES = "/messages";
    private static final String API_CANCEL_PAGE = "/pagees/cancelPage";

    @Inject
    public HistoryAPI(RestAPI httpClient) {
        this.httpClient = httpClient;
    }

    // Loads message history, optionally for a given page number
    public void getRecentHistory(Integer page, RequestPostProcessor requestPostProcessor) {
        Map<String, Object> params = new HashMap<>();
        // A null page leaves the map empty, so the request carries no page key; a page of 2 sends
        // {"page": 2}.
        if (page != null) params.put("page", page);
        httpClient.post(API_MESSAGES, params, requestPostProcessor);
    }

    // Cancels a page
    public void cancelPage(Long messageId, RequestPostProcessor requestPostProcessor) {
        Map<String, Object> params = new HashMap<>();
        // A null messageId is stored as a null value; no check happens here.
        params.put("messageId", messageId);
        httpClient.post(API_CANCEL_PAGE, params, requestPostProcessor);
    }
}
