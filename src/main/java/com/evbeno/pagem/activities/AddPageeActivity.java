/*
 * Screen for adding people: inviting someone by e-mail, creating a group, sharing an invite link,
 * and browsing businesses passed in through the launching intent. onCreate inflates the view
 * binding, gets AddPageeViewModel, wires the three buttons, hooks up BaseActivity's shared
 * loading, message and navigation observers, then builds the business list and observes the
 * licence count and newly created groups. Each button opens a GenericDialogFragment prompt or
 * starts a view model request, and the results come back through LiveData. For example, a newly
 * created group opens ViewGroupActivity. The binding and view model exist from onCreate until
 * onDestroy clears them.
 */
package com.evbeno.pagem.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evbeno.pagem.R;
import com.evbeno.pagem.adapters.BusinessLinkRecyclerViewAdapter;
import com.evbeno.pagem.beans.PageeDirectoryEntryBean;
import com.evbeno.pagem.databinding.ActivityAddPageesBinding;
import com.evbeno.pagem.fragments.GenericDialogFragment;
import com.evbeno.pagem.viewmodels.AddPageeViewModel;

import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class AddPageeActivity extends Hilt_AddPageeActivity {

    private AddPageeViewModel viewModel;
    private ActivityAddPageesBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =  ActivityAddPageesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // ViewModelProvider scoped to this activity returns the same AddPageeViewModel across
        // configuration changes, so pending requests and LiveData values survive rotation.
        viewModel = new ViewModelProvider(this).get(AddPageeViewModel.class);
        // Must come after inflation and setContentView because the listeners attach to views in
        // the binding; viewModel is read only when a button is tapped.
        this.attachButtonsToViewModel();

        displayBackButtonInTitleBar(R.string.add_pagee);
        attachViewModelToLoadingState(viewModel);
        createRecyclerView();
        createViewModelObservers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the references so this instance no longer holds the destroyed view hierarchy or
        // view model.
        this.binding = null;
        this.viewModel = null;
    }

    private void attachButtonsToViewModel() {
        binding.inputPhoneEmailButton.setOnClickListener(v -> phoneEmailDialog());
        binding.createGroupButton.setOnClickListener(v -> createGroupDialog());
        binding.shareLinkButton.setOnClickListener(v -> shareInviteLink());
    }

    /**
     * Fills the business list from the "businesses" intent extra. If the extra is missing or
     * empty, the list and its header are both hidden and no adapter is set.
     */
    @SuppressWarnings("unchecked")
    private void createRecyclerView() {
        // The serialized extra is cast without a check, so its elements are only checked when they
        // are used as PageeDirectoryEntryBean.
        List<PageeDirectoryEntryBean> businesses =
                (List<PageeDirectoryEntryBean>)getIntent().getSerializableExtra("businesses");
        if (businesses == null || businesses.isEmpty()) {
            binding.businesses.setVisibility(View.GONE);
            binding.businessHeader.setVisibility(View.GONE);
            return;
        }

        // Tapping a business opens ViewBusinessActivity with the tapped bean under the
        // "pageeDirectoryEntryBean" extra, through BaseActivity.goToIntent.
        BusinessLinkRecyclerViewAdapter adapter = new BusinessLinkRecyclerViewAdapter(businesses,
                bean -> {
                    Intent intent = new Intent(this, ViewBusinessActivity.class);
                    intent.putExtra("pageeDirectoryEntryBean", bean);
                    goToIntent(intent);
                }
        );

        binding.businesses.setAdapter(adapter);
        // Fixed size lets RecyclerView skip re-measuring itself when its items change.
        binding.businesses.setHasFixedSize(true);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        binding.businesses.setLayoutManager(mLayoutManager);
        binding.businesses.setVisibility(View.VISIBLE);
    }

    private void createViewModelObservers() {
        // Both observers are bound to this activity's lifecycle, so callbacks run only while it is
        // at least started and stop once it is destroyed.
        this.viewModel.getAvailableLicences().observe(this, this::updateLicenseRemainingCount);
        this.viewModel.getNewGroup().observe(this, this::goToNewGroup);
    }

    /**
     * Opens the group that the view model reports as created, passed as the
     * "pageeDirectoryEntryBean" extra.
     */
    private void goToNewGroup(PageeDirectoryEntryBean newGroup) {
        Intent intent = new Intent(this, ViewGroupActivity.class);
        intent.putExtra("pageeDirectoryEntryBean", newGroup);
        startActivity(intent);
    }

    private void updateLicenseRemainingCount(int numberOfLicenses) {
        // The invites-remaining string is used as a String.format pattern with the count as its
        // only argument, so it needs a placeholder that accepts an int.
        this.binding.invitePageeHeader.setText(String.format( getResourceString(
                R.string.invite_pagee_invites_remaining), numberOfLicenses));
    }

    private void shareInviteLink() {
        // The view model delivers the link asynchronously through the callback. A plain-text
        // ACTION_SEND is then wrapped in a chooser so the user picks which app to share through.
        this.viewModel.createInviteLink(inviteLink -> {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, inviteLink);
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, null));
        });
    }

    private void phoneEmailDialog() {
        // Checked before the dialog opens, so with no licences left the user sees the explanation
        // dialog instead of an input they could not use.
        if (this.viewModel.outOfLicenses()) {
            this.noLicensesRemainingDialog();
            return;
        }

        GenericDialogFragment dialog = new GenericDialogFragment();
        dialog.setTitle("Invite Person");
        dialog.setMessage("Enter a valid e-mail address below:");
        dialog.setInputActive("Email");
        dialog.setPositiveButton(getString(R.string.invite_button),
                () -> this.viewModel.invite(dialog.getDialogInputAsString()));
        dialog.setNeutralButton(getString(R.string.cancel_button), null);
        dialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Unlike the invite dialog, this one is not gated on licences. The typed name goes to
     * createGroup, and the view model's newGroup stream then opens the group.
     */
    private void createGroupDialog() {
        GenericDialogFragment dialog = new GenericDialogFragment();

        dialog.setTitle("Create Group");
        dialog.setInputActive("Enter group name...");
        dialog.setPositiveButton("CREATE",
                () -> this.viewModel.createGroup(dialog.getDialogInputAsString()));
        dialog.setNeutralButton("CANCEL", null);
        dialog.show(getSupportFragmentManager(), null);
    }

    private void noLicensesRemainingDialog() {
        GenericDialogFragment dialog = new GenericDialogFragment();

        dialog.setTitle("No Licenses Remaining");
        dialog.setMessage("Visit the Pagem website to add more licenses.");
        dialog.setNeutralButton("Ok", null);
        dialog.show(getSupportFragmentManager(), null);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
