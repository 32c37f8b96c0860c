/*
 * Models a push notification payload: sender and receiver, an event id string, a type, a creation
 * time, a page duration and a few other strings, plus a local id that is set when the object is
 * built. After deserialization, decrypt replaces the encrypted body and sender name with plain
 * text through an AESEncryptor. checkIfMessageIsStale then decides whether an alert's page window
 * has passed. Its JsonIgnoreProperties annotation comes from the push SDK's bundled Jackson
 * package, not from com.fasterxml.
 */
package com.evbeno.pagem.beans;

import com.evbeno.pagem.utils.AESEncryptor;
import com.evbeno.pagem.utils.Utils;

import java.io.Serializable;
import java.security.GeneralSecurityException;
import java.time.Instant;

import me.pushy.sdk.lib.jackson.annotation.JsonIgnoreProperties;

import timber.log.Timber;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NotificationBean implements Serializable {

    //properties passed with payload
    private String body;
    private String senderPageeName;
    private Long senderPageeId;
    private Long receiverPageeId;
    private String pageeEventIdString;
    private Type type;
    private String dateCreated;
    private Integer pageDuration;
    private String nextPageeInGroup;
    private String pushNotificationType;

    //local property, not part of the payload
    private final int id = Utils.generateRandomIntFromDate();

    /**
     * Decrypt the encrypted message
     */
    public void decrypt(AESEncryptor aesEncryptor) throws GeneralSecurityException {
        // The body is first trimmed with extractSubstring and then decrypted, while the sender
        // name is decrypted whole. If the second call throws, the body has already been replaced
        // and the name has not, so the bean is left half decrypted.
        body = aesEncryptor.decrypt(aesEncryptor.extractSubstring(body));
        senderPageeName = aesEncryptor.decrypt(senderPageeName);
    }

    /**
     * Returns true for any non-alert, for a missing creation date or duration, or when the current
     * time is after dateCreated plus pageDuration seconds. For example, if an alert is created at
     * instant T with a duration of 60, it is fresh up to and including T+60s and stale only after
     * that, because isAfter is strict.
     */
    public boolean checkIfMessageIsStale(){
        // A true result here therefore does not always mean the notification is old.
        if(!isAlert()){
            Timber.e("Stale message is not applicable to non alert notifications.");
            return true;
        }

        if(dateCreated == null || pageDuration == null){
            Timber.i("Unable to find date created or page duration value.");
            return true;
        }

        // dateCreated must be ISO-8601 instant text in UTC form; any other format makes
        // Instant.parse throw DateTimeParseException.
        Instant createdInstant = Instant.parse(this.dateCreated);
        // pageDuration counts seconds, and a negative value puts the end before the creation time.
        Instant endingInstantForAlert = createdInstant.plusSeconds(this.pageDuration);
        Instant nowInstant = Instant.now();

        return nowInstant.isAfter(endingInstantForAlert);
    }

    @Override
    public String toString() {
        // Prints body and sender name in whatever state they are in, which is plain text once
        // decrypt has run; the local id is not included.
        return "{" +
                "body='" + body + '\'' +
                ", senderPageeName='" + senderPageeName + '\'' +
                ", senderPageeId=" + senderPageeId +
                ", receiverPageeId=" + receiverPageeId +
                ", pageeEventIdString='" + pageeEventIdString + '\'' +
                ", type=" + type +
                ", dateCreated='" + dateCreated + '\'' +
                ", pageDuration=" + pageDuration +
                ", nextPageeInGroup='" + nextPageeInGroup + '\'' +
                ", pushNotificationType='" + pushNotificationType + '\'' +
                '}';
    }

    public boolean isAlert(){
        // Calling equals on type throws NullPointerException when the payload had no type, and
        // checkIfMessageIsStale inherits this because it calls isAlert first.
        return this.type.equals(Type.ALERT);
    }

    public boolean isAlertCompletion(){
        return this.type.equals(Type.ALERT_COMPLETION);
    }

    public int getId() {
        return id;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getSenderPageeName() {
        return senderPageeName;
    }

    public void setSenderPageeName(String senderPageeName) {
        this.senderPageeName = senderPageeName;
    }

    public Long getSenderPageeId() {
        return senderPageeId;
    }

    public void setSenderPageeId(Long senderPageeId) {
        this.senderPageeId = senderPageeId;
    }

    public Long getReceiverPageeId() {
        return receiverPageeId;
    }

    public void setReceiverPageeId(Long receiverPageeId) {
        this.receiverPageeId = receiverPageeId;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getPageeEventIdString() {
        return pageeEventIdString;
    }

    public void setPageeEventIdString(String pageeEventIdString) {
        this.pageeEventIdString = pageeEventIdString;
    }

    public Integer getPageDuration() {
        return pageDuration;
    }

    public void setPageDuration(Integer pageDuration) {
        this.pageDuration = pageDuration;
    }

    public String getNextPageeInGroup() {
        return nextPageeInGroup;
    }

    public void setNextPageeInGroup(String nextPageeInGroup) {
        this.nextPageeInGroup = nextPageeInGroup;
    }

    public String getPushNotificationType() {
        return pushNotificationType;
    }

    public void setPushNotificationType(String pushNotificationType) {
        this.pushNotificationType = pushNotificationType;
    }

    public enum Type {
        ALERT, ALERT_COMPLETION, STATUS_UPDATE, CONNECTION_CHECK;
    }


}
