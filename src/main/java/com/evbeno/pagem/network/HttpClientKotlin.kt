/*
 * Configures a Ktor Android client and wraps it in calls to the BuildConfig.api_url base. Each
 * call runs inside retryHandler, reads the auth token from Preferences and logs the raw body. It
 * then parses the body as a RestResponse envelope and decodes its data field into the caller's
 * type. Failures, whether HTTP errors from expectSuccess, envelope errors or parse errors, are
 * thrown as exceptions, retried with a one-second pause and rethrown with a plain message after
 * the last attempt.
 */
package com.evbeno.pagem.network

import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule
import com.evbeno.pagem.utils.Utils
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.jackson.jackson
import com.fasterxml.jackson.databind.ObjectMapper
import com.evbeno.pagem.persistence.PreferenceKey
import com.evbeno.pagem.persistence.Preferences
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.serialization.json.Json
import timber.log.Timber
import com.evbeno.pagem.BuildConfig

/**
 * With expectSuccess true, non-2xx responses throw ResponseException, which retryHandler turns
 * into a message built from the response body.
 */
private fun HttpClientConfig<*>.initConfig() {
    install(Logging)
    install(ContentNegotiation) {
        jackson {
            registerModule(JavaTimeModule())
        }
    }
    // Connect is capped at 5 s, socket inactivity at 8 s and the whole request at 10 s.
    install(HttpTimeout) {
        connectTimeoutMillis = 5_000
        socketTimeoutMillis = 8_000
        requestTimeoutMillis = 10_000
    }
    defaultRequest {
        contentType(ContentType.Application.Json)
        header("AppVersion", Utils.getVersionString())
        header("OsVersion", Utils.getOsVersion())
    }
    expectSuccess = true
}

val ktorHttpClient = HttpClient(Android) {
    initConfig()
}

class HttpClientKotlin @Inject constructor(
    val ktorClient: HttpClient,
    private val preferences: Preferences
) {
    /**
     * This mapper has no JavaTimeModule, unlike the Jackson mapper installed for content
     * negotiation, so envelope and data parsing here use Jackson defaults.
     */
    val objectMapper = ObjectMapper()

    /**
     * The Authentication header is sent only when authenticated is true and a token is stored, so
     * a missing token sends the request without it. An envelope with isSuccess false throws its
     * errorMessage, which counts as a failed attempt and is retried.
     */
    internal suspend inline fun <reified T, reified R : Any> post(
        urlString: String,
        body: T,
        authenticated: Boolean = true,
        attempts: Int = 1
    ): R {
        return retryHandler(urlString, attempts) {
            logRequest(urlString, "Post")
            val authToken = getAuthToken()
            val response = ktorClient.post("${BuildConfig.api_url}$urlString") {
                if (authenticated && authToken != null) {
                    header("Authentication", authToken)
                }
                setBody(body)
            }
            logResponseBody(urlString, response.bodyAsText())
            val restResponse: RestResponse = objectMapper.readerFor(RestResponse::class.java)
                .readValue(response.bodyAsText().encodeToByteArray())
            if (!restResponse.isSuccess) {
                throw Exception(restResponse.errorMessage)
            }
            // The envelope's data bytes are decoded as UTF-8 text and parsed by Jackson into R.
            objectMapper.readerFor(R::class.java).readValue<R>(restResponse.data.decodeToString())
        }
    }

    /**
     * Follows the same path as post, but an envelope that reports success ends the call and its
     * data is ignored.
     */
    internal suspend inline fun <reified T> postNoResponse(
        urlString: String,
        body: T,
        authenticated: Boolean = true,
        attempts: Int = 1
    ) {
        return retryHandler(urlString, attempts) {
            logRequest(urlString, "Post")
            val authToken = getAuthToken()
            val response = ktorClient.post("${BuildConfig.api_url}$urlString") {
                if (authenticated && authToken != null) {
                    header("Authentication", authToken)
                }
                setBody(body)
            }
            logResponseBody(urlString, response.bodyAsText())
            val restResponse: RestResponse = objectMapper.readerFor(RestResponse::class.java)
                .readValue(response.bodyAsText().encodeToByteArray())
            if (!restResponse.isSuccess) {
                throw Exception(restResponse.errorMessage)
            }
        }
    }

    /**
     * Unlike post, the data is decoded with kotlinx.serialization and isSuccess is not checked.
     * Any failure in that block instead decodes the whole body through Ktor's Jackson content
     * negotiation.
     */
    internal suspend inline fun <reified R> get(
        urlString: String,
        authenticated: Boolean = true,
        attempts: Int = 1
    ): R {
        return retryHandler(urlString, attempts) {
            logRequest(urlString, "Get")
            val authToken = getAuthToken()
            val response = ktorClient.get("${BuildConfig.api_url}$urlString") {
                if (authenticated && authToken != null) {
                    header("Authentication", authToken)
                }
            }
            runCatching {
                logResponseBody(urlString, response.bodyAsText())
                val restResponse: RestResponse = objectMapper.readerFor(RestResponse::class.java)
                    .readValue(response.bodyAsText().encodeToByteArray())
                Json.decodeFromString<R>(restResponse.data.decodeToString())
            }.getOrElse {
                // Falls back to reading the body directly when it isn't a wrapped RestResponse
                response.body<R>()
            }
        }
    }

    /**
     * Runs httpRequest up to attempt times. For example, with attempt = 3, failures on tries 1 and
     * 2 each wait one second, and a third failure throws Exception(message), so at most 2 s is
     * spent waiting. ResponseException messages come from the response body with every double
     * quote removed.
     */
    private suspend inline fun <T> retryHandler(
        urlString: String,
        attempt: Int,
        httpRequest: () -> T
    ): T {
        if (attempt < 1) throw Exception("Can't pass an attempt value lower than one")
        for (i in 1..attempt) {
            try {
                return httpRequest()
            } catch (e: Exception) {
                var message = e.message
                if (e is ResponseException) {
                    message = e.response.bodyAsText().replace(Regex("\""), "")
                }
                Timber.e("$urlString error: $message")
                if (i == attempt) throw Exception(message)
                delay(1000)
                Timber.i("Retrying request to $urlString")
            }
        }
        // The loop always returns or throws on its last pass, so this line only satisfies the
        // compiler.
        throw Exception("Error retrying request")
    }

    fun logRequest(urlString: String, httpMethod: String) {
        Timber.i("$httpMethod: $urlString")
    }

    fun logResponseBody(urlString: String, stringBody: String) {
        Timber.i("Response: $urlString $stringBody")
    }

    /**
     * The token is read on every call, so each retry attempt uses whatever token is currently
     * stored.
     */
    fun getAuthToken(): String? {
        return preferences.getString(PreferenceKey.AuthToken)
    }
}
