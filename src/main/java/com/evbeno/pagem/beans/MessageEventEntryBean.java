/*
 * Describes one entry inside a message event: an id, a left or right alignment, an entry type, a
 * display flag, two pagee strings, an action, a message and an extra string for invite links.
 * Jackson fills it from JSON and matches the enum fields by constant name.
 * EntryType.isAccountUpdate splits the entry types into those that count as account changes and
 * all the others.
 */
package com.evbeno.pagem.beans;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Arrays;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageEventEntryBean {
    private Long id;
    private Alignment alignment;
    private EntryType entryType;
    /**
     * Unlike the field in MessageEventBean, this primitive defaults to false when the JSON omits
     * it.
     */
    private boolean displayInBox;
    private String pagee1;
    private String pagee2;
    private String action;
    private String message;
    private String inviteLinkExtra;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Alignment getAlignment() {
        return alignment;
    }

    public void setAlignment(Alignment alignment) {
        this.alignment = alignment;
    }

    public EntryType getEntryType() {
        return entryType;
    }

    public void setEntryType(EntryType entryType) {
        this.entryType = entryType;
    }

    public boolean isDisplayInBox() {
        return displayInBox;
    }

    public void setDisplayInBox(boolean displayInBox) {
        this.displayInBox = displayInBox;
    }

    public String getPagee1() {
        return pagee1;
    }

    public void setPagee1(String pagee1) {
        this.pagee1 = pagee1;
    }

    public String getPagee2() {
        return pagee2;
    }

    public void setPagee2(String pagee2) {
        this.pagee2 = pagee2;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getInviteLinkExtra() {
        return inviteLinkExtra;
    }

    public void setInviteLinkExtra(String inviteLinkExtra) {
        this.inviteLinkExtra = inviteLinkExtra;
    }

    /**
     * The constants are matched to JSON by name, so the text must be exactly LEFT or RIGHT.
     */
    public enum Alignment {
        LEFT,
        RIGHT;
    }

    /**
     * JSON values map to these constants by name, so renaming a constant stops values that use the
     * old name from matching.
     */
    public enum EntryType {
        ALERT,
        CANCELED_ALERT,
        ACKNOWLEDGEMENT,
        REJECTION,
        SNOOZED,
        BUSY,
        APP_NOT_INSTALLED,
        VERSION_MISMATCH,
        PECKING_ALERT,
        CANCELABLE_PECKING_ALERT,
        INDIVIDUAL_MISSED_PAGE,
        GROUP_MISSED_PAGE,
        INVITATION,
        INVITATION_CANCELED,
        INVITATION_ACCEPT,
        INVITATION_DECLINED,
        GROUP_CREATED,
        GROUP_DELETED,
        GROUP_NAME_UPDATED,
        GROUP_PRIORITY_CHANGED,
        ADDED_TO_GROUP,
        REMOVED_FROM_GROUP,
        LEFT_GROUP,
        UNLINKED,
        ACCOUNT_INFO_UPDATE;

        /**
         * Returns true for twelve types: the four invitation types, the six group types,
         * LEFT_GROUP and UNLINKED. Alerts, acknowledgements, missed pages, BUSY-style statuses and
         * ACCOUNT_INFO_UPDATE itself return false. A null argument returns false because the list
         * holds no null. For example, GROUP_CREATED gives true and ACCOUNT_INFO_UPDATE gives
         * false. The list is rebuilt on every call.
         */
        public static boolean isAccountUpdate(EntryType entryType){
            return Arrays.asList(INVITATION,
                    INVITATION_CANCELED,
                    INVITATION_ACCEPT,
                    INVITATION_DECLINED,
                    GROUP_CREATED,
                    GROUP_DELETED,
                    GROUP_NAME_UPDATED,
                    GROUP_PRIORITY_CHANGED,
                    ADDED_TO_GROUP,
                    REMOVED_FROM_GROUP,
                    LEFT_GROUP,
                    UNLINKED).contains(entryType);
        }
    }

}
