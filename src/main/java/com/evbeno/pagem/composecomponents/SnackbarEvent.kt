package com.evbeno.pagem.composecomponents

import androidx.compose.material3.SnackbarDuration

/**
 * Immutable class to define a snackbar message
 */
data class SnackbarEvent(
    val message: String?,
    val action: SnackBarAction? = null,
    val duration: SnackbarDuration = SnackbarDuration.Short,
)
