/*
 * Three snooze states; isSnoozed is true for Temporary and Permanent, and only those two get
 * display text.
 */
package com.evbeno.pagem.moreview;

public enum SnoozeType {
    NotSnoozed,
    Temporary,
    Permanent;

    public boolean isSnoozed() {
        return this != NotSnoozed;
    }

    public String getDisplayText() {
        String text = "";
        switch (this) {
            case Permanent: text = "You are snoozed permanently"; break;
            case Temporary: text = "You are snoozed temporarily"; break;
        }
        return text;
    }
}
