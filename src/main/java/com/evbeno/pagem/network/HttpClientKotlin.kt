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

private fun HttpClientConfig<*>.initConfig() {
    install(Logging)
    install(ContentNegotiation) {
        jackson {
            registerModule(JavaTimeModule())
        }
    }
    install(HttpTimeout) {
        // Connect is capped at 5s, socket inactivity at 8s, and the whole request at 10s.
        connectTimeoutMillis = 5_000
        socketTimeoutMillis = 8_000
        requestTimeoutMillis = 10_000
    }
    defaultRequest {
        // Every request sends JSON content plus app and OS version headers.
        contentType(ContentType.Application.Json)
        header("AppVersion", Utils.getVersionString())
        header("OsVersion", Utils.getOsVersion())
    }
    // Non-2xx responses throw instead of returning normally.
    expectSuccess = true
}

val ktorHttpClient = HttpClient(Android) {
    initConfig()
}
