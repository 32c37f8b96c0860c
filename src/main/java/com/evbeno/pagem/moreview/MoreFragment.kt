/*
 * Hosts a Compose "More" screen with sound, snooze, account, bug-report and switch-user actions.
 * onCreateView builds a ComposeView that reads MoreViewModel state as a flow and the snooze type
 * from a SnoozeViewModel shared with the activity. MoreContent then wires fragment and view model
 * methods into the stateless MoreView as callbacks. The snooze and ringtone dialogs act through
 * MoreViewModel, and after a snooze change they ask SnoozeViewModel to refresh so the banner drawn
 * by LargeTitle updates. snoozeViewModel is only assigned in onViewCreated, so composition of the
 * content must not run before that callback.
 */
package com.evbeno.pagem.moreview

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evbeno.pagem.composecomponents.ComposeTheme
import com.evbeno.pagem.fragments.GenericDialogFragment
import com.evbeno.pagem.persistence.PreferenceKey
import com.evbeno.pagem.persistence.Preferences
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.annotation.DrawableRes
import com.evbeno.pagem.R
import com.evbeno.pagem.utils.Utils
import androidx.compose.runtime.MutableState

@AndroidEntryPoint
class MoreFragment : Hilt_MoreFragment() {

    /**
     * Internal rather than private so the top-level MoreContent can reach its methods.
     */
    internal val viewModel: MoreViewModel by viewModels()

    @Inject lateinit var preferences: Preferences
    /**
     * Scoped to the activity, not this fragment, and set in onViewCreated; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var snoozeViewModel: SnoozeViewModel

    /**
     * Registered as a property initializer so it exists before the fragment is created, which
     * registerForActivityResult requires.
     */
    private val ringtonePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Only an OK result reaches here, so a cancelled picker leaves the current ringtone
            // untouched.
            val uri: Uri? = result.data?.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
            // Resolves a readable title so the view model receives both the sound URI and a label
            // for the screen.
            val name = RingtoneManager.getRingtone(activity, uri).getTitle(activity)
            viewModel.setRingtone(uri, name)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Starts as NotSnoozed, so no banner shows until the LiveData delivers a value; a
                // null value also maps back to NotSnoozed.
                val snoozeTypeState = remember { mutableStateOf(SnoozeType.NotSnoozed) }
                val observableSnoozeType = snoozeViewModel.getSnoozeType()
                // remember keeps one Observer instance across recompositions, so re-running
                // observe on each recomposition re-registers the same observer and owner, which
                // LiveData ignores rather than adding duplicates.
                val snoozeListener = remember {
                    Observer<SnoozeType?> { snooze ->
                        snoozeTypeState.value = snooze ?: SnoozeType.NotSnoozed
                    }
                }

                observableSnoozeType.observe(viewLifecycleOwner, snoozeListener)
                // Collects only while the view lifecycle is at least STARTED.
                val moreState = viewModel.state.collectAsStateWithLifecycle()
                ComposeTheme() {
                    MoreContent(this@MoreFragment, moreState.value, snoozeTypeState)
                }
            }
        }
    }

    /**
     * Three choices: Close does nothing, Pagem resets to the app's own sound, and Ringtone opens
     * the system picker.
     */
    fun pageSoundDialog() {
        GenericDialogFragment().apply {
            setTitle("Choose Page Sound")
            setMessage("Choose a ringtone or reset to the default Pagem sound.")
            setNegativeButton("Close", null)
            setNeutralButton("Pagem") {
                viewModel.resetRingtone()
            }
            setPositiveButton("Ringtone") {
                launchRingtonePicker()
            }
            // The dialog is shown only while attached to an activity; with no activity the call
            // silently does nothing.
            this@MoreFragment.activity?.supportFragmentManager?.let { show(it, null) }
        }
    }

    private fun launchRingtonePicker() {
        Intent(RingtoneManager.ACTION_RINGTONE_PICKER).apply {
            // Offers ringtone-type sounds plus silent and default entries, and preselects the
            // system default ringtone rather than the current choice.
            this.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_RINGTONE)
            this.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select a ringtone")
            this.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true)
            this.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true)
            this.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE))
        }.also {
            ringtonePickerLauncher.launch(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both view models are attached so that loading in either drives the activity's loading
        // indicator.
        baseActivity.showLoadingCircle(false)
        baseActivity.attachViewModelToLoadingState(viewModel)
        // Snooze uses a view model shared with the parent activity
        snoozeViewModel = ViewModelProvider(requireActivity()).get(SnoozeViewModel::class.java)
        baseActivity.attachViewModelToLoadingState(snoozeViewModel)
    }

    fun openSnoozeDialog() {
        // Decides from the persisted preference, not from snoozeTypeState; a missing preference
        // defaults to NotSnoozed and so opens the length picker.
        if (preferences.getObject(PreferenceKey.SnoozeType, SnoozeType::class.java, SnoozeType.NotSnoozed).isSnoozed()) {
            unSnoozeDialog()
        } else {
            selectSnoozeLengthDialog()
        }
    }

    private fun selectSnoozeLengthDialog() {
        // The position of the tapped item is passed as `which`, so the order of these items must
        // match what calculateSnoozeLength expects.
        val items = SnoozeLength.createAlertDialogItems()
        val builder = AlertDialog.Builder(baseActivity)
        builder.setTitle("Snooze for how long?")

        builder.setItems(items) { _, which ->
            viewModel.calculateSnoozeLength(which) {
                // Runs after the view model finishes, refreshing the shared snooze state so the
                // banner and the persisted type agree.
                snoozeViewModel.updateSnoozeTypeFromAPI()
            }
        }
        builder.show()
    }

    private fun unSnoozeDialog() {
        // Passing null for the second action means declining only closes the prompt.
        baseActivity.areYouSure(
            "Re-enable alerts?",
            {
                viewModel.unSnooze(){
                    snoozeViewModel.updateSnoozeTypeFromAPI()
                }
            }, null
        )
    }
}

@Composable
fun MoreContent(fragment: MoreFragment, state: MoreViewState, snoozeTypeState: MutableState<SnoozeType>) {
    // Adapts the fragment to MoreView's plain callbacks; the bug report dialog is shown on the
    // parent fragment manager.
    MoreView(
        state,
        { fragment.viewModel.buildErrorReportDialog().show(fragment.parentFragmentManager, null) },
        fragment.viewModel::buildSettingsDialog,
        fragment::openSnoozeDialog,
        fragment.viewModel::logout,
        fragment::pageSoundDialog,
        snoozeTypeState.value,
        fragment.viewModel::setRampUp
    )
}

/**
 * Stateless, so previews can drive it with empty lambdas and a fixed snooze type.
 */
@Composable
fun MoreView(
    state: MoreViewState,
    sendBugReport: () -> Unit,
    accountSettings: () -> Unit,
    snooze: () -> Unit,
    switchUser: () -> Unit,
    chooseSound: () -> Unit,
    snoozeType: SnoozeType,
    setRampUp: (Boolean) -> Unit,
) {
    LargeTitle(
        "More",
        R.drawable.ic_format_list_bulleted_black_24dp,
        snoozeType
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("Sound", style = MaterialTheme.typography.titleLarge)

            MainButton(
                "Snooze",
                painter = R.drawable.ic_snooze_black_24dp,
                onClick = snooze
            )
            MainButton(
                "Choose Sound",
                onClick = chooseSound,
                imageVector = Icons.Filled.Notifications,
                parameterName = state.ringtoneName,
            )
            WhiteBorderRow {
                Text("Ramp Up")
                Switch(
                    checked = state.rampUp,
                    onCheckedChange = setRampUp)
            }
            Spacer(modifier = Modifier.height(20.dp))
            Text("Other", style = MaterialTheme.typography.titleLarge)
            MainButton(
                "Account Settings",
                painter = R.drawable.ic_settings_black_24dp,
                onClick = accountSettings
            )
            MainButton(
                "Send Bug Report",
                painter = R.drawable.ic_bug_report_black_24dp,
                onClick = sendBugReport
            )
            MainButton(
                "Switch User",
                painter = R.drawable.ic_exit3,
                onClick = switchUser
            )
            Spacer(modifier = Modifier.weight(1f))
            Text(
                Utils.getVersionStringWithBuildType(),
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * SpaceBetween pushes the first child to the left edge and the rest to the right; the width is
 * held between 400 and 1200 dp.
 */
@Composable
private fun WhiteBorderRow(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) {
    Row(
        modifier = modifier
            .border(2.dp, Color.White, shape = RoundedCornerShape(5.dp))
            .height(60.dp)
            .padding(horizontal = 20.dp)
            // there is probably a better way to do this
            .widthIn(min = 400.dp, max = 1200.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
        content = content
    )
}

@Composable
fun MainButton(
    text: String,
    @DrawableRes painter: Int? = null,
    imageVector: ImageVector? = null,
    onClick: () -> Unit,
    parameterName: String = ""
) {
    // clickable is applied before the border, so the whole bordered row, not just the text, takes
    // taps.
    WhiteBorderRow(modifier = Modifier.clickable(onClick = onClick)) {
        Text(text)
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            var name = parameterName
            // Long labels are cut to 12 characters: "veryVeryLongRingtoneName!!!!!" becomes
            // "veryVeryLong...".
            if(name.length > 12)
              name = name.substring(0, 12) + "..."

            Text(name, style = MaterialTheme.typography.labelMedium)
            Spacer(modifier = Modifier.width(20.dp))
            // The two icon parameters are independent: both render if both are given, and none if
            // neither is.
            if (painter != null) {
                Icon(
                    painter = painterResource(id = painter),
                    contentDescription = null,
                    tint = Color.Red,
                )
            }
            if (imageVector != null) {
                Icon(
                    imageVector = imageVector,
                    contentDescription = null,
                    tint = Color.Red,
                )
            }
        }
    }
}


/**
 * Draws an icon-and-title header and a white rule, then overlays a snooze banner on the content
 * whenever snoozeType is anything but NotSnoozed.
 */
@Composable
fun LargeTitle(text: String, @DrawableRes icon: Int, snoozeType: SnoozeType, content: @Composable () -> Unit)
{
    // Return a column
    Column(
        modifier = Modifier.padding(horizontal = 5.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Title
        Row(
            modifier = Modifier.height(62.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        )
        {
            Icon(
                modifier = Modifier
                    .size(34.dp)
                    .padding(start = 5.dp),
                painter = painterResource(id = icon),
                contentDescription = null
            )

            Text(text, modifier = Modifier.padding(10.dp), style = MaterialTheme.typography.titleLarge)
        }

        // White line
        Spacer(
            modifier = Modifier
                .padding(bottom = 20.dp)
                .background(Color.White)
                .fillMaxWidth().height(2.dp))

        // Box with content that will display snooze info
        Box(contentAlignment = Alignment.TopStart) {
            // Content is drawn first so the banner, declared after it in the same Box, sits on
            // top.
            content()
            when (snoozeType) {
                SnoozeType.NotSnoozed -> {
                }
                else -> {
                    // Aligned to the bottom center of the Box and lifted 40 dp so it floats above
                    // the end of the content.
                    Row (
                        Modifier
                            .padding(bottom = 40.dp)
                            .border(2.dp, Color.White, shape = RoundedCornerShape(5.dp))
                            .padding(10.dp)
                            .align(Alignment.BottomCenter),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start
                    ){
                        Icon(painter = painterResource(id = R.drawable.ic_info_outline_black_24dp), contentDescription = null)
                        Text(snoozeType.displayText, modifier = Modifier.padding(horizontal = 10.dp))
                    }
                }
            }
        }
    }
}


/**
 * Uses Temporary so the preview shows the snooze banner.
 */
@Preview(showBackground = true)
@Composable
private fun Default() {
    ComposeTheme {
        MoreView(
            MoreViewState(),
            {},
            {},
            {},
            {},
            {},
            SnoozeType.Temporary,
            {}
        )
    }
}

/**
 * Uses a 29-character name to show the truncation in MainButton, along with the banner for
 * Permanent.
 */
@Preview(showBackground = true)
@Composable
private fun LongRingtoneName(){
    ComposeTheme {
        MoreView(
            MoreViewState(ringtoneName = "veryVeryLongRingtoneName!!!!!"),
            {},
            {},
            {},
            {},
            {},
            SnoozeType.Permanent,
            {}
        )
    }
}
