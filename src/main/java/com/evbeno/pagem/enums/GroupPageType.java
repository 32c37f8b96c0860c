/*
 * Pairs each group paging type with a display name and the radio button that selects it.
 */
package com.evbeno.pagem.enums;

import com.evbeno.pagem.R;

public enum GroupPageType {
    Hunting("Hunting", R.id.huntingRadioButton),
    Broadcast("Broadcast", R.id.broadcastRadioButton);

    public final String displayName;
    public final int radioButtonId;

    GroupPageType(String displayName, int radioButtonId) {
        this.displayName = displayName;
        this.radioButtonId = radioButtonId;
    }

    public static GroupPageType getTypeFromId(int id) {
        for (GroupPageType type : GroupPageType.values()) {
            if (type.radioButtonId == id) {
                return type;
            }
        }

        // An id matching neither button, such as -1, falls back to Hunting rather than null.
        return Hunting;
    }
}
