package com.evbeno.pagem.addPageeToGroup

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evbeno.pagem.beans.GroupViewBean
import com.evbeno.pagem.composecomponents.ComposeTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddPageeToGroupActivity : Hilt_AddPageeToGroupActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // as? gives null when the extra is missing or has another type, and the group is then left
        // unset.
        val groupViewBean = intent.getSerializableExtra("groupViewBean") as? GroupViewBean
        // The view model outlives configuration changes, so on recreation updateGroup runs again
        // with the same bean.
        val viewModel by viewModels<AddPageeToGroupViewModel>()

        if (groupViewBean != null) {
            viewModel.updateGroup(groupViewBean)
        }

        hideActionAndSupportActionBar()

        setContent {
            ComposeTheme {
                // Collection pauses while the activity is below STARTED.
                val state by viewModel.state.collectAsStateWithLifecycle()

                AddPageeToGroupScreen(
                    state = state,
                    addPageeToGroup = viewModel::addMemberToGroup,
                    onBackIconClick = { finish() },
                    onSearchQueryChanged = viewModel::updateSearchQuery,
                )
            }
        }
    }
}
