/*
 * Declares the hook that injects dependencies into a given FirebaseMessagingServiceImpl.
 */
package com.evbeno.pagem.notifications;

public interface FirebaseMessagingServiceImpl_GeneratedInjector {
  void injectFirebaseMessagingServiceImpl(
      FirebaseMessagingServiceImpl firebaseMessagingServiceImpl);
}
