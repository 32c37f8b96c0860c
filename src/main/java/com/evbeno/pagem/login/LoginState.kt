/*
 * Holds the login form's email and password, both empty by default.
 */
package com.evbeno.pagem.login

data class LoginState(
    val email: String = "",
    val password: String = ""
)
