/*
 * A single-line, full-width outlined search field that keeps no text of its own: it shows
 * searchQuery and reports every edit through onSearchQueryChange. Its trailing button clears the
 * field by reporting an empty string. Two previews render it empty and with a term.
 */
package com.evbeno.pagem.addPageeToGroup

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.evbeno.pagem.composecomponents.ComposeTheme

@Composable
fun SearchBar(searchQuery: String, onSearchQueryChange: (String) -> Unit) {
    // Typed text appears only if the caller stores each reported value and passes it back as
    // searchQuery.
    OutlinedTextField(
        value = searchQuery,
        onValueChange = onSearchQueryChange,
        modifier = Modifier.fillMaxWidth(),
        placeholder = { Text("Search...") },
        leadingIcon = { Icon(Icons.Default.Search, "Search Icon") },
        trailingIcon = {
            IconButton(onClick = { onSearchQueryChange("") }) {
                Icon(Icons.Default.Close, "Clear search", tint = Color.Red)
            }
        },
        singleLine = true
    )
}

@Preview
@Composable
private fun EmptySearchBar() {
    // With a no-op callback, the preview text stays fixed.
    ComposeTheme { SearchBar("") {} }
}

@Preview
@Composable
private fun SearchBarWithTerm() {
    ComposeTheme { SearchBar("search term") {} }
}
