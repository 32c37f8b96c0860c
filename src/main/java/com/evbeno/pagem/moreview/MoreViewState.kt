/*
 * Immutable ringtone-name and ramp-up state, with defaults used when nothing is saved.
 */
package com.evbeno.pagem.moreview

data class MoreViewState(
    val ringtoneName: String = DEFAULT_RINGTONE_NAME,
    val rampUp: Boolean = true
) {
    companion object {
        const val DEFAULT_RINGTONE_NAME = "Pagem"
    }
}
