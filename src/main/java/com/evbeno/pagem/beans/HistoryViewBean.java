/*
 * Holds a message history, made of a pending-page flag and a list of message events. It is built
 * either by Jackson through the no-argument constructor and setters, or directly with both values.
 */
package com.evbeno.pagem.beans;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HistoryViewBean {

    Boolean pendingPage;
    /**
     * Both fields are package-private and have no defaults, so each is null until it is set.
     */
    List<MessageEventBean> messageEventBeans;

    /**
     * Jackson needs this constructor, and it leaves both fields null.
     */
    public HistoryViewBean() {
    }

    public HistoryViewBean(Boolean pendingPage, List<MessageEventBean> messageEventBeans){
        this.pendingPage = pendingPage;
        this.messageEventBeans = messageEventBeans;
    }

    public Boolean getPendingPage() {
        return pendingPage;
    }

    public void setPendingPage(Boolean pendingPage) {
        this.pendingPage = pendingPage;
    }

    public List<MessageEventBean> getMessageEventBeans() {
        return messageEventBeans;
    }

    public void setMessageEventBeans(List<MessageEventBean> messageEventBeans) {
        this.messageEventBeans = messageEventBeans;
    }
}
