/*
 * Receives a request's data or error; finished is an optional no-op hook.
 */
package com.evbeno.pagem.network;

import java.io.IOException;

public abstract class RequestPostProcessor {
    public abstract void success( byte[] data) throws IOException;
    public abstract void error( Exception e);
    public void finished() {};
}
