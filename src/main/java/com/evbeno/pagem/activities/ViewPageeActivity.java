package com.evbeno.pagem.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.app.NavUtils;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evbeno.pagem.R;
import com.evbeno.pagem.adapters.PageeGroupsRecyclerViewAdapter;
import com.evbeno.pagem.beans.PageeDirectoryEntryBean;
import com.evbeno.pagem.beans.PageeViewBean;
import com.evbeno.pagem.databinding.ActivityViewPageeBinding;
import com.evbeno.pagem.factories.ViewPageeViewModelFactory;
import com.evbeno.pagem.network.requests.PageeApi;
import com.evbeno.pagem.viewmodels.ViewPageeViewModel;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * ViewPageeActivity shows a Pagee's information including the groups the Pagee is in.
 * It allows deleting the current Pagee.
 */
@AndroidEntryPoint
public class ViewPageeActivity extends Hilt_ViewPageeActivity {


    @Inject
    PageeApi pageeApi;

    private Menu menu;
    private ViewPageeViewModel viewModel;
    private ActivityViewPageeBinding binding;
    private PageeGroupsRecyclerViewAdapter pageeGroupsRecyclerViewAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first: Hilt injects pageeApi here, and the factory below uses it.
        super.onCreate(savedInstanceState);
        binding = ActivityViewPageeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Set up the ViewModel with injected factory
        Intent intent = getIntent();
        PageeDirectoryEntryBean pageeDirectoryEntryBean = (PageeDirectoryEntryBean) intent.getSerializableExtra("pageeDirectoryEntryBean");
        viewModel = new ViewModelProvider(this,
                new ViewPageeViewModelFactory(pageeDirectoryEntryBean, pageeApi))
                .get(ViewPageeViewModel.class);

        displayBackButtonInTitleBar(R.string.view_pagee);
        attachViewModelToLoadingState(viewModel);
        // Data arrives only after the activity starts, so the adapter created below is ready
        // before populateView runs.
        viewModel.getPageeViewBean().observe(this, this::populateView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.pageesToInvite.setHasFixedSize(true);
        pageeGroupsRecyclerViewAdapter = new PageeGroupsRecyclerViewAdapter();
        binding.pageesToInvite.setLayoutManager(linearLayoutManager);
        binding.pageesToInvite.setAdapter(pageeGroupsRecyclerViewAdapter);
        // The shared pagee-information panel has a page-type row, which is used for groups only.
        binding.pageeInformation.pageTypeRow.setVisibility(View.GONE);
    }


    /** Loads the Pagee's information into the screen views, including email and API ID */
    private void populateView(PageeViewBean pageeViewBean) {
        // The user's own entry cannot be deleted from here. When the data arrives before the
        // first frame, menu is not set yet and onCreateOptionsMenu hides the item instead.
        if (pageeViewBean.isSelf() && menu != null) {
            menu.findItem(R.id.delete_pagee_menu_item).setVisible(false);
        }

        binding.pageeInformation.name.setText(pageeViewBean.getName());
        binding.pageeInformation.apiId.setText(pageeViewBean.getApiId().toString());
        binding.pageeInformation.email.setText(pageeViewBean.getEmail());
        pageeGroupsRecyclerViewAdapter.syncDataset(pageeViewBean.getPageeCurrentGroupDirectoryEntries());
    }





    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so group membership changes made elsewhere appear.
        viewModel.viewPagee();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        getMenuInflater().inflate(R.menu.menu_pagee_edit, menu);
        PageeViewBean pageeViewBean = viewModel.getPageeViewBean().getValue();
        if (pageeViewBean != null && pageeViewBean.isSelf()) {
            menu.findItem(R.id.delete_pagee_menu_item).setVisible(false);
        }
        return true;
    }


    /**
     * Handles menu presses.
     *
     * If the delete menu item is pressed, ask the user to confirm before
     * removing the Pagee. The home button navigates back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.delete_pagee_menu_item:
                String message = getString(R.string.unlink_warning);
                // Removal runs only after the user confirms the unlink warning.
                areYouSure(message, viewModel::removePagee, null);
                return true;
            case android.R.id.home:
                // Without a declared parent, Up acts like Back. Otherwise the parent is brought up
                // in the same task.
                if (getParentActivityIntent() == null) {
                    onBackPressed();
                } else {
                    NavUtils.navigateUpFromSameTask(this);
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
