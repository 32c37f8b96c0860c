package com.evbeno.pagem.composecomponents

data class SnackBarAction(
    val name: String,
    val action: () -> Unit,
)
