/*
 * Final class with no members and no behavior of its own.
 */
package com.evbeno.pagem.di;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyApp_ComponentTreeDeps {
}
