/*
 * Shows one business linked to a directory entry and lists its members who can be invited. The
 * entry arrives as a serializable intent extra and, together with the injected BusinessAPI, goes
 * into a factory that builds the BusinessViewModel. businessAPI must therefore already be set when
 * that line runs, which Hilt's injection inside super.onCreate ensures. onResume reloads the
 * business, and the observed bean refreshes the info table and the list. The view model also emits
 * dialogs for the activity to show, and the menu offers an unlink action guarded by a
 * confirmation.
 */
package com.evbeno.pagem.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.app.NavUtils;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evbeno.pagem.R;
import com.evbeno.pagem.adapters.BusinessInviteRecyclerViewAdapter;
import com.evbeno.pagem.beans.BusinessBean;
import com.evbeno.pagem.beans.PageeDirectoryEntryBean;
import com.evbeno.pagem.databinding.ActivityViewBusinessBinding;
import com.evbeno.pagem.factories.ViewBusinessViewModelFactory;
import com.evbeno.pagem.fragments.DialogClickListener;
import com.evbeno.pagem.fragments.GenericDialogFragment;
import com.evbeno.pagem.network.requests.BusinessAPI;
import com.evbeno.pagem.viewmodels.BusinessViewModel;

import javax.inject.Inject;

public class ViewBusinessActivity extends Hilt_ViewBusinessActivity {

    private BusinessViewModel viewModel;
    private ActivityViewBusinessBinding binding;
    @Inject
    BusinessAPI businessAPI;
    private BusinessInviteRecyclerViewAdapter adapter;

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate has already built the view model by the time this runs, and the business is
        // fetched again each time the screen returns.
        viewModel.loadBusiness();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityViewBusinessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        displayBackButtonInTitleBar(R.string.view_business);
        // The caller must put a PageeDirectoryEntryBean under this key; if the extra is missing,
        // null is passed to the factory as is.
        PageeDirectoryEntryBean pageeDirectoryEntryBean = (PageeDirectoryEntryBean) getIntent().getSerializableExtra("pageeDirectoryEntryBean");
        viewModel = new ViewModelProvider(this, new ViewBusinessViewModelFactory(pageeDirectoryEntryBean, businessAPI)).get(BusinessViewModel.class);
        attachViewModelToLoadingState(viewModel);
        attachViewModelObservers();
        // Observers are attached before the adapter exists, but LiveData only delivers once the
        // lifecycle reaches started, after onCreate returns, so refreshView always finds the
        // adapter set.
        createRecyclerView();
    }

    private void attachViewModelObservers() {
        viewModel.getBusinessBean().observe(this, this::refreshView);
        viewModel.getDialog().observe(this, this::displayDialog);
    }

    private void createRecyclerView() {
        adapter = new BusinessInviteRecyclerViewAdapter(i -> viewModel.showInviteDialog(i));
        binding.inviteableMembers.setAdapter(adapter);
        // Fixed size tells RecyclerView that dataset changes do not resize the list view itself,
        // so it can skip relaying out the list view.
        binding.inviteableMembers.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.inviteableMembers.setLayoutManager(layoutManager);
    }

    private void refreshView(BusinessBean businessBean) {
        createPageeInformationTable(businessBean);
        adapter.syncDataset(businessBean.getInviteableMembers());
    }

    private void createPageeInformationTable(BusinessBean businessBean) {
        binding.pageeInformation.name.setText(businessBean.getName());
        binding.pageeInformation.email.setText(businessBean.getEmail());
        // The shared info layout also has API id and page type rows, which are hidden here so only
        // name and email are shown.
        binding.pageeInformation.apiIdRow.setVisibility(View.GONE);
        binding.pageeInformation.pageTypeRow.setVisibility(View.GONE);
    }

    private void displayDialog(GenericDialogFragment dialog) {
        dialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_pagee_edit, menu);
        MenuItem delete = menu.findItem(R.id.delete_pagee_menu_item);
        // The shared pagee edit menu is reused, and its delete item is forced visible so it can
        // unlink the business.
        delete.setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        int id = item.getItemId();
        //This is the back button.
        if (id == android.R.id.home) {
            // With no parent activity declared, this falls back to ordinary back navigation;
            // otherwise it navigates up to the parent within this task.
            if (getParentActivityIntent() == null) {
                onBackPressed();
            } else {
                NavUtils.navigateUpFromSameTask(this);
            }
            return true;
        } else if (id == R.id.delete_pagee_menu_item) {
            DialogClickListener warning = () -> viewModel.removeBusinessPagee();
            // The removal runs only if the user confirms, and null is passed for the other
            // listener.
            areYouSure(getString(R.string.unlink_business_warning), warning, null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
