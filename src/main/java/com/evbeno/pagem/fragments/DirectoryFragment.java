/*
 * Shows the user's directory of pagees with a search filter, with a strip of account alerts and
 * pending and sent invites above it, and is where pages are sent from. Data comes from
 * PageeViewModel: downloadDirectory runs on every resume, on swipe-down and from some dialogs, and
 * each PageePageDataWrapper it emits rebuilds the alert strip and resyncs the list adapter. Taps
 * in the list come back through the three adapter listener interfaces this class implements. Each
 * tap leads either to an entry's own activity or to a GenericDialogFragment. It also asks for
 * notification and full-screen permissions while a static session flag is unset, and sends an
 * invite when its arguments carry an email.
 */
package com.evbeno.pagem.fragments;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evbeno.pagem.R;
import com.evbeno.pagem.activities.AddPageeActivity;
import com.evbeno.pagem.adapters.PageeDirectoryEntryRecyclerViewAdapter;
import com.evbeno.pagem.beans.AccountAlertBean;
import com.evbeno.pagem.beans.InviteBean;
import com.evbeno.pagem.beans.PageeDirectoryEntryBean;
import com.evbeno.pagem.beans.PageePageDataWrapper;
import com.evbeno.pagem.databinding.FragmentDirectoryBinding;
import com.evbeno.pagem.enums.PageeType;
import com.evbeno.pagem.moreview.SnoozeViewModel;
import com.evbeno.pagem.notifications.PermissionManager;
import com.evbeno.pagem.persistence.NonPersistentPrefs;
import com.evbeno.pagem.persistence.PreferenceKey;
import com.evbeno.pagem.persistence.Preferences;
import com.evbeno.pagem.viewmodels.PageeViewModel;
import com.evbeno.pagem.views.AccountAlertView;
import com.evbeno.pagem.views.PendingInviteView;

import java.io.Serializable;

import javax.inject.Inject;

import timber.log.Timber;

public class DirectoryFragment extends Hilt_DirectoryFragment implements
        PageeDirectoryEntryRecyclerViewAdapter.PageeNameClickListener,
        PageeDirectoryEntryRecyclerViewAdapter.PageButtonClickListener,
        PageeDirectoryEntryRecyclerViewAdapter.SharedByButtonClickListener {

    /**
     * Read for the VerifiedEmail flag, which both shows the verification banner and blocks sending
     * pages.
     */
    @Inject
    Preferences preferences;
    @Inject
    NotificationManager notificationManager;
    /**
     * Answers whether notification and full-screen permissions are granted and handles the result
     * of the runtime permission request.
     */
    @Inject
    PermissionManager permissionManager;

    /**
     * Valid from onCreateView until onDestroy sets it to null, so every view access below must
     * happen inside that window.
     */
    private FragmentDirectoryBinding binding;
    /**
     * Scoped to this fragment in onViewCreated and set to null in onDestroy; the directory
     * observers, the swipe refresh and every dialog callback call into it.
     */
    private PageeViewModel viewModel;
    private SnoozeViewModel snoozeViewModel;
    /**
     * Holds the directory list and its filter; refreshDirectory pushes each new data set into it
     * and the search box filters it.
     */
    private PageeDirectoryEntryRecyclerViewAdapter pageeDirectoryEntryRecyclerViewAdapter;

    /**
     * Registered as a field initializer because AndroidX only accepts registerForActivityResult
     * before the fragment is created; the answer from the system dialog goes straight to
     * permissionManager together with the host activity.
     */
    private final ActivityResultLauncher<String> notificationPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
            isGranted -> permissionManager.handleNotificationPermissionRequestResponse(getBaseActivity(), isGranted));

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the parent container on the fragment before inflating.
        this.container = container;
        binding = FragmentDirectoryBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the list, alerts and invites are reloaded from
        // the server each time the user comes back from another activity.
        viewModel.downloadDirectory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping these references lets the view tree and adapter be collected once the fragment
        // is destroyed.
        binding = null;
        viewModel = null;
        pageeDirectoryEntryRecyclerViewAdapter = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Passing this scopes the view model to the fragment, so it survives configuration changes
        // but is not shared with other screens.
        viewModel = new ViewModelProvider(this).get(PageeViewModel.class);

        // Initial state
        showLoadingCircle(false);

        // Must come after the binding exists, since it sets a listener on the swipe layout.
        refreshDirectoryOnSwipeDown();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        pageeDirectoryEntryRecyclerViewAdapter = new PageeDirectoryEntryRecyclerViewAdapter(
                this, this, this);

        // The list size does not change with its contents, which lets RecyclerView skip relayout
        // of the list itself when items change.
        binding.pageeDirectoryEntryRecyclerView.setHasFixedSize(true);
        binding.pageeDirectoryEntryRecyclerView.setLayoutManager(linearLayoutManager);
        binding.pageeDirectoryEntryRecyclerView.setAdapter(pageeDirectoryEntryRecyclerViewAdapter);

        // The adapter must be set before the observers are attached, because the first directory
        // emission calls syncDataset on it.
        createViewModelObservers();

        setUpMenuViews();

        showPermissionsDialogs();

        // Scoped to the activity rather than this fragment, so the snooze state is the same
        // instance other fragments of that activity obtain.
        snoozeViewModel = new ViewModelProvider(requireActivity()).get(SnoozeViewModel.class);
        snoozeViewModel.getSnoozeType().observe(getViewLifecycleOwner(), type -> {
            displaySnoozeBannerIfSnoozed(type, binding.snoozeWarning);
        });
        attachViewModelToBaseActivityLoadingState(snoozeViewModel);

        // The default is false, so a missing preference also shows the banner; nothing here hides
        // it again once shown.
        if (!preferences.getBoolean(PreferenceKey.VerifiedEmail, false)) {
            binding.emailVerificationWarning.setVisibility(View.VISIBLE);
        }

        // Reads the fragment arguments, not saved state. The invite is taken out of them once sent,
        // so a later view creation does not send it again.
        sendInviteToEmailIfClickedOnLink(getArguments());
    }

    private void createViewModelObservers() {
        attachViewModelToBaseActivityLoadingState(viewModel);

        // Each new wrapper rebuilds the alert strip and the list; the observer is tied to the view
        // lifecycle, so it stops when the view is destroyed.
        viewModel.getDirectoryData().observe(getViewLifecycleOwner(), this::refreshDirectory);
        // The emitted value is ignored; every emission opens the licence dialog.
        viewModel.getInsufficientLicenses().observe(getViewLifecycleOwner(), isInsufficientLicenses -> showInsufficientLicensesDialog());
        // Any emission switches the host activity to the history screen, for example after a page
        // is sent.
        viewModel.getGotoHistoryFragment().observe(getViewLifecycleOwner(), unused -> getDirectoryActivity().gotoHistoryFragment());
        viewModel.getConnectionError().observe(getViewLifecycleOwner(), this::showConnectionError);
    }

    private void showConnectionError(Boolean showError) {
        if (showError) {
            binding.serverDownWarning.setVisibility(View.VISIBLE);
        } else {
            binding.serverDownWarning.setVisibility(View.GONE);
        }
    }

    /**
     * Runs at most once while NonPersistentPrefs.requestedPermissionsThisSession is false, and is
     * skipped when a verification network error was flagged.
     */
    private void showPermissionsDialogs() {
        // show notification rationale (custom dialogue) if push not allowed
        if (!NonPersistentPrefs.requestedPermissionsThisSession && !NonPersistentPrefs.verificationNetworkError) {
            // Both checks are independent, so a user lacking both permissions sees two dialogs
            // stacked.
            if (!permissionManager.fullScreenIntentAllowed()) {
                requestFullScreenIntentDialog();
            }
            if (permissionManager.notificationPermissionsDenied()) {
                requestPushPermissionsDialog();
            }
            // Just so we don't keep asking during one session
            NonPersistentPrefs.requestedPermissionsThisSession = true;
        }
    }

    /**
     * The email comes from the fragment arguments under the key emailToInvite; null arguments or a
     * null or empty email end here without any call.
     */
    private void sendInviteToEmailIfClickedOnLink(Bundle arguments) {
        if (arguments == null) {
            Log.d("DirectoryFragment", "Saved state is null");
            return;
        }
        String emailToInvite = arguments.getString("emailToInvite");
        if (emailToInvite == null || emailToInvite.isEmpty()) {
            Log.d("DirectoryFragment", "Invite email is null or empty");
            return;
        }
        Timber.i("Invite sent to %s", emailToInvite);
        // Removed before the view model call, so recreating the view with the same arguments finds
        // no email and does not send the invite a second time.
        arguments.remove("emailToInvite");
        viewModel.inviteFromLink(emailToInvite);
    }

    private void refreshDirectoryOnSwipeDown() {
        binding.pageesSwipeRefreshLayout.setOnRefreshListener(() -> {
            viewModel.downloadDirectory();
            // The swipe spinner is stopped at once instead of waiting for the download.
            binding.pageesSwipeRefreshLayout.setRefreshing(false);
        });
    }

    /**
     * Rebuilds everything derived from one directory download; a null wrapper leaves the current
     * views untouched.
     */
    private void refreshDirectory(PageePageDataWrapper pageePageDataWrapper) {
        if (pageePageDataWrapper == null) {
            return;
        }

        // Cleared first so each emission replaces the alert strip instead of appending a second
        // copy of every alert and invite.
        binding.accountAlertsLayout.removeAllViews();

        int remainingInvites = pageePageDataWrapper.getRemainingInvites();
        // A negative count means more pagees than allowed; for example -3 shows a warning about 3
        // pagees.
        if (remainingInvites < 0) {
            showInsufficientPageesWarning(remainingInvites);
        }

        // Views are added in this order, so the strip reads: licence warning, pending invites,
        // account alerts, then sent invites.
        for (InviteBean inviteBean : pageePageDataWrapper.getPendingInvites()) {
            buildPendingInvite(inviteBean);
        }
        for (AccountAlertBean accountAlertsBean : pageePageDataWrapper.getAccountAlerts()) {
            buildAccountAlert(accountAlertsBean);
        }
        for (InviteBean sentInvite : pageePageDataWrapper.getSentInvites()) {
            buildSentInvite(sentInvite);
        }

        // The adapter receives the new entries together with the text currently in the search box.
        pageeDirectoryEntryRecyclerViewAdapter.syncDataset(pageePageDataWrapper.getPageeDirectoryEntries(), binding.pageeSearchEdittext.getText().toString());
        // When the box is empty, the filter also runs with an empty string.
        if (getSearchText().isEmpty()) {
            filterDirectoryEntriesWithSearchText();
        }
    }

    private void filterDirectoryEntriesWithSearchText() {
        pageeDirectoryEntryRecyclerViewAdapter.getFilter().filter(getSearchText());
    }

    private String getSearchText() {
        return binding.pageeSearchEdittext.getText().toString();
    }

    private void showInsufficientLicensesDialog() {
        GenericDialogFragment genericDialogFragment = new GenericDialogFragment();
        genericDialogFragment.setTitle(getString(R.string.insufficientLicensesDialogTitle));
        genericDialogFragment.setMessage(getString(R.string.insufficientLicenceDialogBody));
        // Pressing OKAY reloads the directory.
        genericDialogFragment.setPositiveButton("OKAY", () -> viewModel.downloadDirectory());
        genericDialogFragment.show(getBaseActivity().getSupportFragmentManager(), null);
    }

    /**
     * One watcher for the lifetime of the fragment; it re-filters on every character change,
     * including the clearing done by exitSearchButton.
     */
    private final TextWatcher searchListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // The adapter filter receives the whole current text, not just the changed range.
            pageeDirectoryEntryRecyclerViewAdapter.getFilter().filter(charSequence);
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    private void setUpMenuViews() {
        binding.pageeSearchEdittext.addTextChangedListener(searchListener);
        binding.pageeSearchExitButton.setOnClickListener(view -> exitSearchButton());
        binding.pageeSearchButton.setOnClickListener(view -> searchButton());
        binding.pageeAddNewButton.setOnClickListener(view -> addNewPageeButton());
    }

    /**
     * Builds a red, non-dismissable alert; both buttons are hidden, so it only goes away when a
     * later refresh no longer has a negative count.
     */
    private void showInsufficientPageesWarning(int remainingInvites) {
        AccountAlertView accountAlertView = new AccountAlertView(getContext());
        accountAlertView.getLayout().setBackground(getResources().getDrawable(R.drawable.shape_red_rounded_borders, null));
        accountAlertView.getAlertIcon().setImageResource(R.drawable.ic_warning_black_24dp);
        accountAlertView.getAlertIcon().setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary, null)));
        // Math.abs turns the negative remaining count into the positive number of excess pagees
        // shown in the message.
        accountAlertView.getAlertMessage().setText(getString(R.string.insufficient_pagees, Math.abs(remainingInvites)));
        accountAlertView.getButton1().setVisibility(View.GONE);
        accountAlertView.getButton2().setVisibility(View.GONE);
        binding.accountAlertsLayout.addView(accountAlertView);
    }

    private void buildPendingInvite(InviteBean inviteBean) {
        // Both callbacks open a confirmation first; the invite is answered only if the user
        // confirms.
        PendingInviteView pendingInviteView = new PendingInviteView(getContext(), inviteBean.getIdentifier(),
                rejectInvite -> rejectInvitation(inviteBean),
                acceptInvite -> acceptInvitation(inviteBean));
        binding.accountAlertsLayout.addView(pendingInviteView);
    }

    /**
     * An info alert whose first button dismisses it on the server by its id; the second button is
     * hidden.
     */
    private void buildAccountAlert(AccountAlertBean accountAlertBean) {
        AccountAlertView accountAlertView = new AccountAlertView(getContext());
        accountAlertView.getAlertIcon().setImageResource(R.drawable.ic_info_outline_black_24dp);
        accountAlertView.getAlertIcon().setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorWhite, null)));
        accountAlertView.getAlertMessage().setText(accountAlertBean.getMessage());
        accountAlertView.getButton1().setImageResource(R.drawable.ic_cancel_circle2);
        accountAlertView.getButton1().setOnClickListener(button1 -> {
            viewModel.dismissAlert(accountAlertBean.getId());
        });
        accountAlertView.getButton2().setVisibility(View.GONE);
        binding.accountAlertsLayout.addView(accountAlertView);
    }

    /**
     * A sent invite is shown as an alert whose first button asks to cancel it; the second button
     * is hidden.
     */
    private void buildSentInvite(InviteBean sentInviteBean) {
        AccountAlertView accountAlertView = new AccountAlertView(getContext());
        accountAlertView.getAlertIcon().setImageResource(R.drawable.ic_send_black_24dp);
        accountAlertView.getAlertIcon().setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorWhite, null)));
        accountAlertView.getAlertMessage().setText(getResources().getString(R.string.account_alerts_sent_invite, sentInviteBean.getIdentifier()));
        accountAlertView.getButton1().setImageResource(R.drawable.ic_delete_black_24dp);
        accountAlertView.getButton1().setOnClickListener(button1 -> {
            cancelInvite(sentInviteBean);
        });
        accountAlertView.getButton2().setVisibility(View.GONE);
        binding.accountAlertsLayout.addView(accountAlertView);
    }

    private void exitSearchButton() {
        // Clearing the text fires the search watcher with an empty string, so the full list comes
        // back before the box is hidden.
        binding.pageeSearchEdittext.setText(null);
        binding.pageeSearchEdittext.clearFocus();
        binding.pageeMenuTitleText.setVisibility(View.VISIBLE);
        binding.pageeSearchEdittext.setVisibility(View.GONE);
        binding.pageeSearchButton.setVisibility(View.VISIBLE);
        binding.pageeSearchExitButton.setVisibility(View.GONE);
    }

    /**
     * Swaps the title for the search box, then focuses it and opens the keyboard.
     */
    private void searchButton() {
        binding.pageeMenuTitleText.setVisibility(View.GONE);
        binding.pageeSearchEdittext.setVisibility(View.VISIBLE);
        binding.pageeSearchButton.setVisibility(View.GONE);
        binding.pageeSearchExitButton.setVisibility(View.VISIBLE);
        // The box needs focus first, because showSoftInput only opens the keyboard for the focused
        // view.
        binding.pageeSearchEdittext.requestFocus();

        // Open keyboard
        InputMethodManager inputMethodManager = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(binding.pageeSearchEdittext, InputMethodManager.SHOW_IMPLICIT);
    }

    private void addNewPageeButton() {
        Intent intent = new Intent(getBaseActivity(), AddPageeActivity.class);
        // The list is put in as a Serializable extra, so the object returned by the view model
        // must implement Serializable, or the cast throws.
        intent.putExtra("businesses", (Serializable) viewModel.getBusinessesFromDirectory());
        getBaseActivity().goToIntentWithAnimation(intent, R.anim.slide_in_right, R.anim.slide_out_left);
    }

    private void rejectInvitation(InviteBean inviteBean) {
        // Sends false to respond only after the user confirms; the null argument passes no action
        // for the other choice.
        getBaseActivity().areYouSure("Reject invitation from " + inviteBean.getIdentifier() + "?", () -> viewModel.respondToInvite(inviteBean.getInviteId(), false), null);
    }

    private void acceptInvitation(InviteBean inviteBean) {
        // Same as rejectInvitation, but sends true to accept.
        getBaseActivity().areYouSure("Accept invitation from " + inviteBean.getIdentifier() + "?", () -> viewModel.respondToInvite(inviteBean.getInviteId(), true), null);
    }

    private void cancelInvite(InviteBean inviteBean) {
        getDirectoryActivity().areYouSure("Are you sure you want to cancel this invite?", () -> viewModel.cancelInvite(inviteBean.getInviteId()), null);
    }

    /**
     * Lets the host activity reload the directory from outside the fragment.
     */
    public void refresh() {
        viewModel.downloadDirectory();
    }

    // PageeNameClickListener
    @Override
    public void onPageeNameClick(PageeDirectoryEntryBean pageeDirectoryEntryBean) {
        // The entry's PageeType decides which activity opens, so each type carries its own target
        // class.
        PageeType pageeType = pageeDirectoryEntryBean.getPageeType();
        Class<?> activityToLaunch = pageeType.activityToLaunch;
        Intent intent = new Intent(getActivity(), activityToLaunch);
        // The whole bean is passed as well as its id and pagee id, so the target activity can read
        // either.
        intent.putExtra("pageeDirectoryEntryBean", pageeDirectoryEntryBean);
        intent.putExtra("pageeDirectoryEntryBeanId", pageeDirectoryEntryBean.getId());
        intent.putExtra("pageeId", pageeDirectoryEntryBean.getPageeId());
        getBaseActivity().goToIntentWithAnimation(intent, R.anim.slide_in_right, R.anim.slide_out_left);
    }

    // PageButtonClickListener
    @Override
    public void onPageButtonClick(PageeDirectoryEntryBean directoryEntryBean) {
        if (permissionManager.notificationPermissionsDenied()) {
            requestPushPermissionsDialog();
        } else if (directoryEntryBean.isABusiness()) {
            showBusinessPageDialog();
        } else if (directoryEntryBean.isEmptyGroup()) {
            showEmptyGroupDialog();
        } else if (!preferences.getBoolean(PreferenceKey.VerifiedEmail, false)) {
            showUnverifiedEmailDialog();
        } else {
            showSendPageDialog(directoryEntryBean);
        }
    }

    /**
     * Dismiss only closes the dialog; Allow closes it and then asks for the permission.
     */
    private void requestPushPermissionsDialog() {
        GenericDialogFragment genericDialogFragment = new GenericDialogFragment();
        genericDialogFragment.setTitle("Push Notifications");
        genericDialogFragment.setMessage("You'll need to allow push notifications in order to send and receive pages.\n\nFeel free to look around the app until you want to enable them.");
        genericDialogFragment.setNegativeButton("Dismiss", null);
        genericDialogFragment.setPositiveButton("Allow", () -> {
            genericDialogFragment.dismiss();
            requestNotificationPermission();
        });
        // Shown through the activity's fragment manager, not this fragment's child manager.
        genericDialogFragment.show(getBaseActivity().getSupportFragmentManager(), null);
    }

    private void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // No runtime push permission before Android 13, so link the user to the notification settings
            permissionManager.linkToNotificationSettings(getBaseActivity());
        } else {
            // Android 13 push permission request
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        }
    }

    /**
     * Allow opens the system screen for this app's full-screen notification setting.
     */
    private void requestFullScreenIntentDialog() {
        GenericDialogFragment genericDialogFragment = new GenericDialogFragment();
        genericDialogFragment.setTitle("Full Screen Intent");
        genericDialogFragment.setMessage("Please allow full screen notifications in order to guarantee that you receive pages when your phone is locked.");
        genericDialogFragment.setNegativeButton("Dismiss", null);
        genericDialogFragment.setPositiveButton("Allow", () -> {
            genericDialogFragment.dismiss();
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT);
            // The package: URI limits the settings screen to this app.
            intent.setData(Uri.parse("package:" + getContext().getPackageName()));
            startActivity(intent);
        });
        genericDialogFragment.show(getBaseActivity().getSupportFragmentManager(), null);
    }

    /**
     * Builds a dialog with a text input for the page message, limited to 30 characters, and sends
     * it when the user presses the send button.
     */
    private void showSendPageDialog(PageeDirectoryEntryBean pageeDirectoryEntryBean) {
        GenericDialogFragment genericDialogFragment = new GenericDialogFragment();
        genericDialogFragment.setTitle(getString(R.string.page_dialog_title, pageeDirectoryEntryBean.getPageeName()));
        genericDialogFragment.setInputActive(getString(R.string.page_dialog_input_hint));
        genericDialogFragment.setMaxLength(30, true);
        Timber.i(pageeDirectoryEntryBean.getPageeType().toString());
        // Only groups set a page type on the dialog.
        if (pageeDirectoryEntryBean.isAGroup()) {
            genericDialogFragment.setPageType(pageeDirectoryEntryBean.getDefaultGroupPageType());
        }
        genericDialogFragment.setPositiveButton(getString(R.string.send_button), () -> {
            String message = genericDialogFragment.getDialogInputAsString();
            // The message is read when Send is pressed, not when the dialog is built. The entry's
            // default group page type is passed for every entry, group or not.
            viewModel.sendPage(pageeDirectoryEntryBean.getPageeId(), message, pageeDirectoryEntryBean.getDefaultGroupPageType(), true);
        });
        // Cancel closes the dialog without sending anything.
        genericDialogFragment.setNeutralButton(getString(R.string.cancel_button), null);
        genericDialogFragment.show(getBaseActivity().getSupportFragmentManager(), null);
    }

    private void showEmptyGroupDialog() {
        GenericDialogFragment genericDialogFragment = new GenericDialogFragment();
        genericDialogFragment.setTitle("Notice");
        genericDialogFragment.setMessage("It looks like this group is empty... Try adding some members (including yourself) to the group to page it.");
        genericDialogFragment.setPositiveButton("OKAY", null);
        genericDialogFragment.show(getBaseActivity().getSupportFragmentManager(), null);
    }

    private void showUnverifiedEmailDialog() {
        GenericDialogFragment genericDialogFragment = new GenericDialogFragment();
        genericDialogFragment.setTitle(getString(R.string.email_verification));
        genericDialogFragment.setMessage(getString(R.string.verify_email_to_send));
        genericDialogFragment.setPositiveButton("OKAY", null);
        genericDialogFragment.show(getBaseActivity().getSupportFragmentManager(), null);
    }

    /**
     * Shown for business entries, which can't be paged.
     */
    private void showBusinessPageDialog() {
        GenericDialogFragment genericDialogFragment = new GenericDialogFragment();
        genericDialogFragment.setTitle("Notice");
        genericDialogFragment.setMessage("Business/Organization accounts cannot be paged, and are not counted as one of your pagees for billing");
        genericDialogFragment.setPositiveButton("OKAY", null);
        genericDialogFragment.show(getBaseActivity().getSupportFragmentManager(), null);
    }

    // SharedByButtonClickListener
    @Override
    public void onSharedByButtonClick(PageeDirectoryEntryBean pageeDirectoryEntryBean) {
        // Tells the user which provider account shared this entry with them.
        GenericDialogFragment genericDialogFragment = new GenericDialogFragment();
        genericDialogFragment.setTitle(getString(R.string.provider_info_title));
        genericDialogFragment.setMessage(getResources().getString(R.string.shared_with_you_text, pageeDirectoryEntryBean.getProviderAccountName()));
        genericDialogFragment.setPositiveButton(getResources().getString(R.string.okay_button), null);
        genericDialogFragment.show(getBaseActivity().getSupportFragmentManager(), null);
    }
}
