package com.evbeno.pagem.composecomponents

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

/**
 * The Surface gives the screens the scheme's dark background and light content colour. The
 * SnackbarController's events show as snackbars at its bottom while the screen is started, so only
 * the screen that is open takes them.
 */
@Composable
fun ComposeTheme(content: @Composable () -> Unit) {
    val snackbarHostState = remember { SnackbarHostState() }
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(lifecycleOwner) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            SnackbarController.events.collect { event ->
                snackbarHostState.showSnackbar(event.message.orEmpty(), duration = event.duration)
            }
        }
    }
    MaterialTheme(colorScheme = darkColorScheme()) {
        Surface {
            content()
            SnackbarHost(snackbarHostState, Modifier.fillMaxSize().wrapContentHeight(Alignment.Bottom))
        }
    }
}
