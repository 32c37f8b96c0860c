package com.evbeno.pagem.composecomponents

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Conflated, so sendEvent never suspends while nothing collects; only the latest event is kept.
 */
object SnackbarController {
    private val _events = Channel<SnackbarEvent>(Channel.CONFLATED)
    val events: Flow<SnackbarEvent> = _events.receiveAsFlow()

    suspend fun sendEvent(event: SnackbarEvent) {
        _events.send(event)
    }
}
