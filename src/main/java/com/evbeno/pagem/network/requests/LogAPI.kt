/*
 * Sends error reports, a device check and notification handshakes as POST requests to the backend
 * at BuildConfig.api_url. The coroutine-based calls each build a Ktor request by hand through
 * HttpClientKotlin. They log the request, attach the auth token if there is one and send the body,
 * then log the reply and parse it as RestResponse. An unsuccessful reply is treated like a thrown
 * error, inside a retry loop whose limit sets how many attempts run, one second apart. The first
 * sendErrorLog overload instead hands the same parameters to RestAPI with an optional
 * post-processor.
 */
package com.evbeno.pagem.network.requests

import com.evbeno.pagem.BuildConfig
import com.evbeno.pagem.beans.NotificationBean
import com.evbeno.pagem.network.HttpClientKotlin
import com.evbeno.pagem.network.RequestPostProcessor
import com.evbeno.pagem.network.RestAPI
import com.evbeno.pagem.network.RestResponse
import com.evbeno.pagem.utils.KotlinUtils
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class LogAPI @Inject constructor(private val restAPI: RestAPI, private val httpClientKotlin: HttpClientKotlin) {

    /**
     * Non-coroutine overload: builds the same parameters as the other sendErrorLog but leaves
     * sending, and any handling through requestPostProcessor, to RestAPI.post.
     */
    fun sendErrorLog(message: String, requestPostProcessor: RequestPostProcessor?) {
        val params = KotlinUtils.buildErrorMessageSubmission(message)
        restAPI.post("/reportError", params, requestPostProcessor)
    }

    /**
     * Returns at once. The request runs in GlobalScope, so it outlives the caller and nothing
     * reports its result back; a failed post is only logged.
     */
    fun sendErrorLog(message: String) {
        GlobalScope.launch(CoroutineExceptionHandler { _, e -> Timber.e(e, "Error log not sent") }) {
            val params = KotlinUtils.buildErrorMessageSubmission(message)
            val path = "/reportError"

            var attempt = 1
            // With a limit of one, the first failure already equals the limit, so only one attempt
            // is made and the error is rethrown for the handler above to log.
            val MAX_RETRIES = 1

            while (true) {
                try {
                    httpClientKotlin.logRequest(path, "Post")
                    val authToken = httpClientKotlin.getAuthToken()
                    val response = httpClientKotlin.ktorClient.post(BuildConfig.api_url + path) {
                        // The header is added only when a token is available; with a null token
                        // the request goes out without it.
                        authToken?.let {
                            header("Authentication", it)
                        }
                        setBody(params)
                    }
                    httpClientKotlin.logResponseBody(path, response.bodyAsText())
                    val res: RestResponse = httpClientKotlin.objectMapper.readerFor(RestResponse::class.java).readValue(response.bodyAsText().encodeToByteArray())
                    // A reply that parses but reports failure becomes an exception, so it takes
                    // the same log-and-retry path as a network error.
                    if (!res.isSuccess) {
                        throw Exception(res.errorMessage)
                    }
                    break
                } catch (e: Exception) {
                    var message = e.message
                    if (e is ResponseException) {
                        // For a ResponseException the server's body text, with double quotes
                        // removed, replaces the exception message in both the log line and the
                        // rethrown error.
                        message = e.response.bodyAsText().replace("\"".toRegex(), "")
                    }
                    Timber.e("$path error: $message")
                    if (attempt == MAX_RETRIES) {
                        throw Exception(message)
                    } else {
                        delay(1000)
                        Timber.i("Retrying request to $path")
                        if (attempt == MAX_RETRIES) {
                            throw Exception("Error retrying request")
                        }
                        attempt++
                    }
                }
            }
        }
    }

    /**
     * coroutineScope waits for the launched child, so this suspends until handshakeAlert finishes
     * and passes its final error on to the caller.
     */
    suspend fun receivedNotification(notificationBean: NotificationBean) {
        coroutineScope {
            launch {
                handshakeAlert(notificationBean)
            }
        }
    }

    /**
     * Runs in GlobalScope and returns at once; one attempt is made with an empty body, and the
     * outer catch logs any failure instead of letting it escape the coroutine.
     */
    fun checkDeviceConnection() {
        GlobalScope.launch {
            try {
                val path = "/check"

                var attempt = 1
                val MAX_RETRIES = 1

                while (true) {
                    try {
                        httpClientKotlin.logRequest(path, "Post")
                        val authToken = httpClientKotlin.getAuthToken()
                        val response = httpClientKotlin.ktorClient.post(BuildConfig.api_url + path) {
                            authToken?.let {
                                header("Authentication", it)
                            }
                            setBody("")
                        }
                        httpClientKotlin.logResponseBody(path, response.bodyAsText())
                        val res: RestResponse = httpClientKotlin.objectMapper.readerFor(RestResponse::class.java).readValue(response.bodyAsText().encodeToByteArray())
                        if (!res.isSuccess) {
                            throw Exception(res.errorMessage)
                        }
                        break
                    } catch (e: Exception) {
                        var message = e.message
                        if (e is ResponseException) {
                            message = e.response.bodyAsText().replace("\"".toRegex(), "")
                        }
                        Timber.e("$path error: $message")
                        if (attempt == MAX_RETRIES) {
                            throw Exception(message)
                        } else {
                            delay(1000)
                            Timber.i("Retrying request to $path")
                            if (attempt == MAX_RETRIES) {
                                throw Exception("Error retrying request")
                            }
                            attempt++
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "Connection check error")
            }
        }
    }

    suspend fun handshakeAlert(notificationBean: NotificationBean) {
        val path = "/handshake"

        var attempt = 1
        // Three attempts: failures on attempts 1 and 2 each wait 1000 ms and increment the
        // counter, while a failure on attempt 3 rethrows, so a persistent error surfaces after
        // about two seconds of delay.
        val MAX_RETRIES = 3

        while (true) {
            try {
                httpClientKotlin.logRequest(path, "Post")
                val authToken = httpClientKotlin.getAuthToken()
                val response = httpClientKotlin.ktorClient.post(BuildConfig.api_url + path) {
                    authToken?.let {
                        header("Authentication", it)
                    }
                    setBody(notificationBean)
                }
                httpClientKotlin.logResponseBody(path, response.bodyAsText())
                val res: RestResponse = httpClientKotlin.objectMapper.readerFor(RestResponse::class.java).readValue(response.bodyAsText().encodeToByteArray())
                if (!res.isSuccess) {
                    throw Exception(res.errorMessage)
                }
                // break is the only normal exit from the loop; every other path either retries or
                // throws.
                break
            } catch (e: Exception) {
                var message = e.message
                if (e is ResponseException) {
                    message = e.response.bodyAsText().replace("\"".toRegex(), "")
                }
                Timber.e("$path error: $message")
                if (attempt == MAX_RETRIES) {
                    // The rethrown exception carries only the message, not the original exception
                    // as its cause.
                    throw Exception(message)
                } else {
                    delay(1000)
                    Timber.i("Retrying request to $path")
                    if (attempt == MAX_RETRIES) {
                        throw Exception("Error retrying request")
                    }
                    attempt++
                }
            }
        }
    }
}
