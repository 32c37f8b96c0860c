/*
 * Operations for sending REST calls whose outcome reaches a RequestPostProcessor. The NoAuth pair
 * sends no token, while get, getWithParams, post and postWithSerializable add the stored token in
 * HttpClient.
 */
package com.evbeno.pagem.network;

import java.util.Map;

public interface RestAPI {
    void getNoAuth(String url, RequestPostProcessor postProcessor);
    void get(String url, RequestPostProcessor postProcessor);
    void getWithParams( String url, Map<String,String> parameters, RequestPostProcessor postProcessor);
    void post( String url, Map<String,Object> parameters, RequestPostProcessor postProcessor);
    void postNoAuth( String url, Map<String,Object> parameters, RequestPostProcessor postProcessor);
    void postWithSerializable(String url, Object serializable, RequestPostProcessor postProcessor);
}
