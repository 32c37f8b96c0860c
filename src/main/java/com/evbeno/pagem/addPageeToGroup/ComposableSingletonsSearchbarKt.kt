/*
 * Keeps the search bar's composable lambdas as single prebuilt instances in one object, each
 * wrapped by composableLambdaInstance with a fixed key and cast to (Composer, Int) -> Unit. They
 * supply placeholder text, a search icon and a clear icon, and render SearchBar with sample
 * queries.
 */
package com.evbeno.pagem.addPageeToGroup

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color

@Suppress("UNCHECKED_CAST")
object ComposableSingletonsSearchbarKt {
    internal val lambda_1: (Composer, Int) -> Unit =
        composableLambdaInstance(-1025123117, false, @Composable { Text("Search...") }) as (Composer, Int) -> Unit
    internal val lambda_2: (Composer, Int) -> Unit =
        composableLambdaInstance(-770733710, false, @Composable { Icon(Icons.Default.Search, "Search Icon") }) as (Composer, Int) -> Unit
    /**
     * The clear icon carries a content description for accessibility and is tinted red, unlike the
     * search icon, which keeps its default tint.
     */
    internal val lambda_3: (Composer, Int) -> Unit =
        composableLambdaInstance(-1316172007, false, @Composable { Icon(Icons.Default.Close, "Clear search", tint = Color.Red) }) as (Composer, Int) -> Unit
    /**
     * This sample and the next differ only in the query passed to SearchBar: empty here, non-empty
     * next. Each uses a change callback that does nothing.
     */
    internal val lambda_4: (Composer, Int) -> Unit =
        composableLambdaInstance(894174024, false, @Composable { SearchBar("") {} }) as (Composer, Int) -> Unit
    internal val lambda_5: (Composer, Int) -> Unit =
        composableLambdaInstance(-1644927650, false, @Composable { SearchBar("search term") {} }) as (Composer, Int) -> Unit
}
