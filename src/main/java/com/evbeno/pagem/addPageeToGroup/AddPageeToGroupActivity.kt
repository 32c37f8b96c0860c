/*
 * Lets the user add pagees from a directory to a group: the activity hands the group from its
 * intent to a Hilt view model and renders the view model's state flow as a Compose screen. The
 * screen filters the state's entries by the search query and marks the entry being added with a
 * spinner. It reports taps and query edits back through the callbacks it is given, so it holds no
 * state of its own. Back navigation simply finishes the activity, and previews at the end render
 * the screen with no-op callbacks.
 */
package com.evbeno.pagem.addPageeToGroup

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evbeno.pagem.beans.GroupViewBean
import com.evbeno.pagem.composecomponents.ComposeTheme
import dagger.hilt.android.AndroidEntryPoint
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evbeno.pagem.R
import com.evbeno.pagem.beans.PageeDirectoryEntryBean
import androidx.compose.material3.ExperimentalMaterial3Api

@AndroidEntryPoint
class AddPageeToGroupActivity : Hilt_AddPageeToGroupActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast yields null when the extra is missing or is not a GroupViewBean, and the view
        // model then keeps the group it starts with.
        val groupViewBean = intent.getSerializableExtra("groupViewBean") as? GroupViewBean
        // The view model outlives configuration changes and keeps the group as the adds left it, so
        // the launch data is given only to a new one.
        val viewModel by viewModels<AddPageeToGroupViewModel>()

        if (groupViewBean != null && lastNonConfigurationInstance == null) {
            viewModel.updateGroup(groupViewBean)
        }

        hideActionAndSupportActionBar()

        setContent {
            ComposeTheme {
                // Collected only while the activity is at least started, so the screen recomposes
                // with each new state while it is visible.
                val state by viewModel.state.collectAsStateWithLifecycle()

                AddPageeToGroupScreen(
                    state = state,
                    addMemberToGroup = viewModel::addMemberToGroup,
                    navigateBack = { finish() },
                    updateSearchQuery = viewModel::updateSearchQuery,
                )
            }
        }
    }
}

@Composable
@Suppress("LongMethod")
@OptIn(ExperimentalMaterial3Api::class)
fun AddPageeToGroupScreen(
    state: AddPageeToGroupState,
    addMemberToGroup: (PageeDirectoryEntryBean) -> Unit,
    navigateBack: () -> Unit,
    updateSearchQuery: (String) -> Unit
) {
    Scaffold(topBar = {
        TopAppBar(
            title = { Text(stringResource(R.string.add_pagee_to_group)) },
            navigationIcon = {
                IconButton(
                    content = { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) },
                    onClick = navigateBack
                )
            }
        )
    }) { padding ->
        Column(
            Modifier
                .padding(padding)
                .padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SearchBar(state.searchQuery, updateSearchQuery)
            Spacer(Modifier.height(20.dp))
            // The branch tests the unfiltered entries, so a query that matches no entry shows an
            // empty list rather than the message: entries ["pagee"] with query "ter" give no rows
            // and no text.
            when {
                state.entries.isNotEmpty() -> {
                    LazyColumn(Modifier) {
                        // Matching is a case-sensitive substring test: an empty query keeps every
                        // entry, and "Pag" does not match "pagee".
                        items(state.entries.filter { it.pageeName.contains(state.searchQuery) }) {
                            PageeItem(
                                pagee = it,
                                onClick = { addMemberToGroup(it) },
                                isLoading = it == state.loadingPagee
                            )
                            Spacer(Modifier.height(10.dp))
                        }
                    }
                }
                else -> {
                    // With the message, weights 0.5 here and 1 below split the free height one
                    // third above and two thirds beneath, so the text sits above centre.
                    Spacer(Modifier.weight(0.5f))
                    Text(
                        "All available pagees are already in this group.",
                        style = MaterialTheme.typography.titleMedium
                    )
                }
            }
            // Takes the remaining height so the warning row is pushed to the bottom of the column
            // in both branches.
            Spacer(Modifier.weight(1f))
            BusinessPageeWarning()
        }
    }
}

@Composable
private fun BusinessPageeWarning() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(Icons.Default.Info, null, tint = MaterialTheme.colorScheme.onSurface)
        Spacer(Modifier.width(20.dp))
        Text(
            stringResource(R.string.provided_pagees),
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

@Composable
fun PageeItem(pagee: PageeDirectoryEntryBean,
              onClick: () -> Unit,
              isLoading: Boolean) {
    Surface(
        modifier = Modifier
            .border(1.dp, Color.Gray, RoundedCornerShape(5.dp))
            .clickable { onClick() }
    ) {
        Row(
            modifier = Modifier
                .padding(20.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(pagee.pageeName, style = MaterialTheme.typography.titleMedium)
            // Alone, this spacer pushes the add icon to the row's end; while loading, the free
            // width is split 1 to 0.8 around the spinner, placing it a little right of the middle
            // between name and icon.
            Spacer(Modifier.weight(1f))
            if (isLoading) {
                CircularProgressIndicator(Modifier.size(20.dp))
                Spacer(Modifier.weight(0.8f))
            }
            Icon(Icons.Default.Add, null, tint = Color.Green)
        }
    }
}

@Preview
@Composable
private fun NoSearch() {
    ComposeTheme {
        AddPageeToGroupScreen(
            AddPageeToGroupState(),
            {},
            {},
            {}
        )
    }
}

@Preview
@Composable
private fun FullSearch() {
    ComposeTheme {
        AddPageeToGroupScreen(
            AddPageeToGroupState(
                entries = listOf(
                    PageeDirectoryEntryBean().apply { pageeName = "pagee" }
                )
            ),
            {},
            {},
            {}
        )
    }
}

@Preview
@Composable
private fun Empty() {
    ComposeTheme {
        AddPageeToGroupScreen(
            AddPageeToGroupState(searchQuery = "ter"),
            {},
            {},
            {},
            )
    }
}
