package com.evbeno.pagem.composecomponents

/**
 * The optional action of a SnackbarEvent; nothing reads its members yet.
 */
class SnackBarAction
