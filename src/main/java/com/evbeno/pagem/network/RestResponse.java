package com.evbeno.pagem.network;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The envelope of every API response. Jackson reads data from a Base64 string, so it holds the
 * bytes of the JSON value the caller parses.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RestResponse {

    private boolean success;
    private String errorMessage;
    private byte[] data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
