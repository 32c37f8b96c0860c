/*
 * Groups a list of message event entries under one event date string, with a flag for showing the
 * event in the box. Jackson fills it from JSON.
 */
package com.evbeno.pagem.beans;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageEventBean {
    private String eventDate;
    /**
     * Defaults to true, so JSON that omits displayInBox leaves the event shown.
     */
    private boolean displayInBox = true;
    /**
     * The list starts empty, so the getter returns a list unless a setter stores null.
     */
    private List<MessageEventEntryBean> messageEventEntryBeans = new ArrayList<>();

    public List<MessageEventEntryBean> getMessageEventEntryBeans() {
        return messageEventEntryBeans;
    }

    public void setMessageEventEntryBeans(List<MessageEventEntryBean> messageEventEntryBeans) {
        this.messageEventEntryBeans = messageEventEntryBeans;
    }

    public String getEventDate() {
        return eventDate;
    }

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    public boolean isDisplayInBox() {
        return displayInBox;
    }

    public void setDisplayInBox(boolean displayInBox) {
        this.displayInBox = displayInBox;
    }
}
