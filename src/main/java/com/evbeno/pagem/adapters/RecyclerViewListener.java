/*
 * Callback that reports an action on a list row by its adapter position.
 */
package com.evbeno.pagem.adapters;

public interface RecyclerViewListener {
    void action(int position);
}
