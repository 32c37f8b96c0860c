// Stand-in for the Pushy client SDK (me.pushy:sdk), which only works with the Pushy cloud,
// unreachable here.
package me.pushy.sdk.util.exceptions;

public class PushyException extends Exception {
    public PushyException(String message) {
        super(message);
    }
}
