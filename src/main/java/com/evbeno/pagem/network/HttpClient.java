/*
 * Sends REST requests through OkHttp to implement the RestAPI contract. Each request gets app
 * version, OS version and device type headers, and the authenticated methods also add the stored
 * token after checking that one exists. callClient enqueues the call, unwraps the reply into a
 * RestResponse envelope, and posts the outcome to the main looper. There the processor gets
 * success with the data bytes or error with an exception, followed by finished. A failed envelope
 * carrying the invalid-token code also broadcasts a logout intent, and a parsed reply clears a
 * pending verification-error flag by relaunching MainActivity.
 */
package com.evbeno.pagem.network;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.evbeno.pagem.BuildConfig;
import com.evbeno.pagem.activities.MainActivity;
import com.evbeno.pagem.persistence.NonPersistentPrefs;
import com.evbeno.pagem.persistence.PreferenceKey;
import com.evbeno.pagem.persistence.Preferences;
import com.evbeno.pagem.utils.Utils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import timber.log.Timber;

public class HttpClient implements RestAPI {

    /**
     * Shared by the map-body methods for serializing and by the envelope parsing; only
     * postWithSerializable uses Gson instead.
     */
    private final ObjectMapper objectMapper = new ObjectMapper();

    /** Http Header Parameter Fields **/
    private static final String AUTH_TOKEN_NAME = "Authentication";
    private static final String APP_VERSION = "AppVersion";
    private static final String OS_VERSION = "OsVersion";
    private static final String ANDROID = "android";
    private static final String DEVICE_TYPE = "DeviceType";
    /**
     * Matched against a failed envelope's error message to detect a rejected token.
     */
    public final String INVALID_AUTH_TOKEN_STATUS_CODE = "INVALID_AUTH_TOKEN";

    public final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private final OkHttpClient client;
    private final Preferences preferences;
    private final Context application;

    public HttpClient(OkHttpClient client, Preferences preferences, Context application) {
        this.client = client;
        this.preferences = preferences;
        this.application = application;
    }

    @Override
    public void postNoAuth( String url, Map<String,Object> parameters, RequestPostProcessor postProcessor) {
        try {
            Timber.i( "Post No Auth: " + url);
            // A serialization failure lands in the catch and reaches error on the calling thread,
            // without finished.
            RequestBody body = RequestBody.create(objectMapper.writer().writeValueAsString( parameters), JSON);
            Request request = defaultRequestBuilder( url).post( body).build();
            callClient( request, postProcessor);
        } catch(Exception e) {
            postProcessor.error( e);
        }
    }

    /**
     * Paths are appended by plain concatenation, so callers pass them with their leading slash, as
     * in "/pagees/isSnoozed".
     */
    static final String BASEURL = BuildConfig.api_url;

    private Request.Builder defaultRequestBuilder(String url) {
        return new Request.Builder()
                .url( BASEURL+url)
                .addHeader( APP_VERSION, Utils.getVersionString())
                .addHeader( OS_VERSION, Utils.getOsVersion())
                .addHeader( DEVICE_TYPE, ANDROID);
    }
    /**
     * Used by getWithParams, whose URL already carries the encoded query string.
     */
    private Request.Builder defaultRequestBuilder(HttpUrl url) {
        return new Request.Builder()
                .url( url)
                .addHeader( APP_VERSION, Utils.getVersionString())
                .addHeader( OS_VERSION, Utils.getOsVersion())
                .addHeader( DEVICE_TYPE, ANDROID);
    }

    @Override
    public void getNoAuth(String url, RequestPostProcessor postProcessor) {
        Timber.i( "Get No Auth: " + url);
        Request request = defaultRequestBuilder(url).build();
        callClient( request, postProcessor);
    }

    @Override
    public void get(String url, RequestPostProcessor postProcessor) {
        if (!authTokenAvailableForRequest( url, postProcessor)) {
            return;
        }

        Timber.i("Get: " + url);
        Request request = defaultRequestBuilder(url)
            .addHeader( AUTH_TOKEN_NAME, preferences.getString( PreferenceKey.AuthToken))
            .build();
        callClient( request, postProcessor);
    }

    /**
     * Shared guard for the token methods: with no stored token it calls error only, not finished,
     * and no request is sent.
     */
    private boolean authTokenAvailableForRequest(String url, RequestPostProcessor postProcessor) {
        if (preferences.getString( PreferenceKey.AuthToken) == null) {
            Timber.e("No auth token available for request to " + url);
            postProcessor.error(new Exception("Verification error, please restart Pagem."));
            return false;
        }
        return true;
    }

    @Override
    public void getWithParams(String url, Map<String, String> parameters, RequestPostProcessor postProcessor) {
        if (!authTokenAvailableForRequest( url, postProcessor)) {
            return;
        }
        // HttpUrl.parse returns null for a malformed address, so newBuilder then throws to the
        // caller instead of reaching the processor.
        HttpUrl.Builder httpBuilder = HttpUrl.parse( BASEURL+url).newBuilder();
        for(Map.Entry<String,String> parameter : parameters.entrySet()) {
            // String.valueOf turns a null value into the text null, so {"id": null} becomes
            // ?id=null; OkHttp percent-encodes both keys and values.
            httpBuilder.addQueryParameter( String.valueOf( parameter.getKey()), String.valueOf( parameter.getValue()));
        }
        HttpUrl completedUrl = httpBuilder.build();

        Request request = defaultRequestBuilder(completedUrl)
                .addHeader( AUTH_TOKEN_NAME, preferences.getString( PreferenceKey.AuthToken))
                .build();
        callClient( request, postProcessor);
    }

    @Override
    public void post( String url, Map<String,Object> parameters, RequestPostProcessor postProcessor) {
        try {
            if (!authTokenAvailableForRequest( url, postProcessor)) {
                return;
            }

            Timber.i( "Post: " + url);
            RequestBody body = RequestBody.create(objectMapper.writer().writeValueAsString( parameters), JSON);
            Request request = defaultRequestBuilder(url)
                    .addHeader( AUTH_TOKEN_NAME, preferences.getString( PreferenceKey.AuthToken))
                    .post( body)
                    .build();
            callClient( request, postProcessor);
        } catch(Exception e) {
            postProcessor.error( e);
        }
    }

    @Override
    public void postWithSerializable(String url, Object serializable, RequestPostProcessor postProcessor) {
        if (!authTokenAvailableForRequest( url, postProcessor)) {
            return;
        }

        Timber.i( "Post With Serializable: " + url);
        // Gson serializes the object's fields, so Gson's naming rules, not Jackson's, shape this
        // body.
        RequestBody body = RequestBody.create( new Gson().toJson(serializable), JSON);
        Request request = defaultRequestBuilder(url)
                .addHeader( AUTH_TOKEN_NAME, preferences.getString( PreferenceKey.AuthToken))
                .post( body)
                .build();
        callClient( request, postProcessor);
    }

    /**
     * A non-2xx reply becomes a failed envelope whose message is the body with its double quotes
     * removed, so a quoted INVALID_AUTH_TOKEN body matches the constant. A 2xx body must parse as
     * a RestResponse, or Jackson throws an IOException.
     */
    private RestResponse checkForAuthenticationError( Response response) throws IOException {
        RestResponse restResponse;
        if (!response.isSuccessful()) {
            restResponse = new RestResponse();
            restResponse.setSuccess( false);
            restResponse.setErrorMessage( response.body()!=null ? response.body().string().replaceAll( "\"","") : "Unknown error");
        } else {
            restResponse = objectMapper.readerFor(RestResponse.class).readValue(response.body().bytes());
        }

        // Runs on OkHttp's worker thread, before the processor learns of the failure.
        if (!restResponse.isSuccess() && INVALID_AUTH_TOKEN_STATUS_CODE.equals( restResponse.getErrorMessage())) {
            Log.d("HttpClient", "onResponse: Invalid auth token.... triggering logout");
            Intent intent = new Intent(MainActivity.INVALID_AUTH_INTENT_KEY);
            application.sendBroadcast(intent);
        }
        return restResponse;
    }

    /**
     * Clears the flag before relaunching, so MainActivity restarts once per time the flag is set.
     * NEW_TASK is required because startActivity is called on a plain Context.
     */
    private void verifyUserIfPreviouslyFailed() {
        if (NonPersistentPrefs.verificationNetworkError) {
            NonPersistentPrefs.verificationNetworkError = false;
            Intent intent = new Intent(application, MainActivity.class);
            intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity( intent);
        }
    }

    /**
     * OkHttp runs these callbacks on a background thread, so results are posted to the main
     * looper, letting processors update the UI or call LiveData.setValue.
     */
    private void callClient( Request request, RequestPostProcessor callback) {
        client.newCall( request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure reports error and then finished, with no envelope and no
                // relaunch check.
                new Handler( Looper.getMainLooper()).post(() -> { callback.error( e); callback.finished();});
            }
            @Override
            public void onResponse( Call call, Response response) {
                RestResponse restResponse;
                try {
                    restResponse = checkForAuthenticationError( response);
                } catch (IOException e) {
                    // A body that is not a result envelope fails the call like a network error.
                    onFailure( call, e);
                    return;
                }
                // Reached only for parsed replies, whether they succeeded or not.
                verifyUserIfPreviouslyFailed();

                new Handler( Looper.getMainLooper()).post(() -> {
                    try {
                        // A failed envelope is rethrown so it shares the error path with
                        // exceptions thrown by success; finished follows in every case.
                        if (!restResponse.isSuccess()) {
                            throw new Exception(restResponse.getErrorMessage());
                        } else {
                            // Null data becomes an empty array, so success never receives null.
                            if (restResponse.getData()==null) {
                                callback.success( new byte[0]);
                            } else {
                                callback.success( restResponse.getData());
                            }
                        }
                    } catch (Exception e) {
                        callback.error( e);
                    } finally {
                        callback.finished();
                    }
                });
            }
        });
    }
}
