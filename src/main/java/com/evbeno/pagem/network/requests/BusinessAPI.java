/*
 * Builds request parameters for three business-account backend calls and hands each one to the
 * injected RestAPI along with an endpoint path and the caller's RequestPostProcessor. Nothing is
 * returned, so results reach the caller only through that post-processor. The directory-entry
 * lookup goes through getWithParams with string values, while invite and removal go through post
 * with object values.
 */
package com.evbeno.pagem.network.requests;

import com.evbeno.pagem.network.RequestPostProcessor;
import com.evbeno.pagem.network.RestAPI;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

// This class wraps backend API calls for business & work accounts
public class BusinessAPI {

    /**
     * Paths are relative and passed to RestAPI unchanged.
     */
    private static final String API_VIEW_BUSINESS = "/pagees/viewBusiness";
    private static final String API_REQUEST_ACCESS_TO_BUSINESS_PAGEE = "/pagees/requestAccessToBusinessPagee";
    private static final String API_REMOVE_PAGEE = "/pagees/removePagee";

    private final RestAPI restAPI;

    @Inject
    public BusinessAPI(RestAPI restAPI) {
        this.restAPI = restAPI;
    }

    // Loads a business directory entry
    public void viewBusiness(Long pageeDirectoryEntryId, RequestPostProcessor requestPostProcessor) {
        Map<String, String> params = new HashMap<>();
        // getWithParams takes a String-to-String map, so the id is converted with toString; a null
        // id throws NullPointerException here, before any request is made.
        params.put("pageeDirectoryEntryId", pageeDirectoryEntryId.toString());

        restAPI.getWithParams(API_VIEW_BUSINESS, params, requestPostProcessor);
    }

    // Invites a user to a business/work account
    public void invite(Long invitedPageeId, Long businessPageeId, RequestPostProcessor requestPostProcessor) {
        Map<String, Object> params = new HashMap<>();
        params.put("invitedPageeId", invitedPageeId);
        params.put("businessPageeId", businessPageeId);

        restAPI.post(API_REQUEST_ACCESS_TO_BUSINESS_PAGEE, params, requestPostProcessor);
    }

    // Removes a pagee directory entry
    public void removePagee(long pageeDirectoryEntryId, RequestPostProcessor requestPostProcessor) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageeDirectoryEntryId", pageeDirectoryEntryId);

        restAPI.post(API_REMOVE_PAGEE, params, requestPostProcessor);
    }
}
