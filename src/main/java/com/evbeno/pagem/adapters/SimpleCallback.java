/*
 * Callback with no arguments, for signalling that something happened.
 */
package com.evbeno.pagem.adapters;

public interface SimpleCallback {
    void action();
}
