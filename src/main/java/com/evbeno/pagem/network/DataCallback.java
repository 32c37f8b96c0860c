/*
 * Callback taking raw response bytes; its action may throw IOException.
 */
package com.evbeno.pagem.network;

import java.io.IOException;

public interface DataCallback {
    void action( byte[] data) throws IOException;
}
