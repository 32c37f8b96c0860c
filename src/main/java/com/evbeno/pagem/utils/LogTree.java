package com.evbeno.pagem.utils;

import timber.log.Timber;

/**
 * Sends Timber's messages to android.util.Log, tagged with the calling class.
 */
public class LogTree extends Timber.DebugTree {
}
