/*
 * Hilt entry-point interface for injecting LoginActivity's members.
 */
package com.evbeno.pagem.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
