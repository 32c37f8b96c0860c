/*
 * Sends push-service tokens to the backend. Each method puts one token into a single-entry map and
 * posts it through RestAPI to its endpoint. The postProcessor handles the outcome, so neither
 * method returns a result.
 */
package com.evbeno.pagem.notifications;

import com.evbeno.pagem.network.RequestPostProcessor;
import com.evbeno.pagem.network.RestAPI;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class NotificationAPI {

  private final RestAPI restAPI;

  @Inject
  public NotificationAPI(RestAPI restAPI) {
    this.restAPI = restAPI;
  }

  public void updatePushyToken(String pushyToken, RequestPostProcessor postProcessor) {
    Map<String, Object> data = new HashMap<>();
    data.put("pushyToken", pushyToken);
    // The map key "pushyToken" is the name the server reads, so it must match that endpoint's
    // expected field.
    this.restAPI.post("/pagees/updatePushyToken", data, postProcessor);
  }

  public void updateFirebaseToken(String firebaseToken, RequestPostProcessor postProcessor) {
    Map<String, Object> data = new HashMap<>();
    data.put("firebaseToken", firebaseToken);
    this.restAPI.post("/pagees/updateFirebaseToken", data, postProcessor);
  }

}
