/*
 * Lists the snooze choices, each with a length in milliseconds and a display label.
 * createAlertDialogItems returns the labels in declaration order, and getSnoozeLengthFromSelected
 * maps a chosen index back through that same order, so reordering the constants changes both
 * together.
 */
package com.evbeno.pagem.moreview;

import com.evbeno.pagem.utils.Utils;

/**
 * Snooze Lengths, hours with their corresponding name
 *
 */
public enum SnoozeLength {
    HOURS_1(Utils.convertHoursToMilliseconds(1), "1 Hour"),
    HOURS_8(Utils.convertHoursToMilliseconds(8), "8 Hours"),
    HOURS_24(Utils.convertHoursToMilliseconds(24), "24 Hours"),
    /**
     * Forever stores -1, which is not a real length in milliseconds.
     */
    allTheTime(-1, "Forever");

    public final String name;
    public final long milliseconds;

    SnoozeLength(long millis, String name) {
        this.name = name;
        this.milliseconds = millis;
    }

    public static String[] createAlertDialogItems() {
        String[] items = new String[SnoozeLength.values().length];
        int count = SnoozeLength.values().length;
        for (int i = 0; i < count; i++) {
            items[i] = SnoozeLength.values()[i].name;
        }
        return items;
    }

    /**
     * Index 1 gives HOURS_8; an index outside 0 to 3 throws ArrayIndexOutOfBoundsException.
     */
    public static SnoozeLength getSnoozeLengthFromSelected(int selected) {
        return SnoozeLength.values()[selected];
    }
}
