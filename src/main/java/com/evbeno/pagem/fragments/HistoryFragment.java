/*
 * Shows the user's message history in a scrolling list and lets the user cancel a page by clicking
 * its entry. A fragment-scoped HistoryViewModel supplies a HistoryViewBean through LiveData, and
 * each new bean replaces the adapter's dataset and updates the load-more controls. History is
 * requested again on resume, on swipe-to-refresh and through refresh(). An activity-scoped
 * SnoozeViewModel drives the snooze warning banner. Polling callbacks are removed on pause and
 * destroy, and onResume requests history again.
 */
package com.evbeno.pagem.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evbeno.pagem.adapters.MessageRecyclerViewAdapter;
import com.evbeno.pagem.beans.HistoryViewBean;
import com.evbeno.pagem.beans.MessageEventEntryBean;
import com.evbeno.pagem.databinding.FragmentHistoryBinding;
import com.evbeno.pagem.moreview.SnoozeViewModel;
import com.evbeno.pagem.persistence.Preferences;
import com.evbeno.pagem.viewmodels.HistoryViewModel;

import javax.inject.Inject;

public class HistoryFragment extends Hilt_HistoryFragment implements MessageRecyclerViewAdapter.CancelablePageClickListener {

    private FragmentHistoryBinding binding;
    private HistoryViewModel model;
    private SnoozeViewModel snoozeViewModel;
    private MessageRecyclerViewAdapter messageRecyclerViewAdapter;

    @Inject
    Preferences preferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.container = container;
        binding = FragmentHistoryBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the same HistoryViewModel survives configuration changes;
        // refresh(), onResume, onPause and onDestroy all use this field, which is first assigned
        // here.
        model = new ViewModelProvider(this).get(HistoryViewModel.class);

        getBaseActivity().showLoadingCircle(false);

        binding.loadMoreHistoryButton.setOnClickListener(v-> model.loadMoreMessages());
        binding.historySwipeRefreshLayout.setOnRefreshListener(()->{
            model.getRecentHistory();
            // The spinner is cleared as soon as the request starts rather than when results
            // arrive.
            binding.historySwipeRefreshLayout.setRefreshing(false);
        });

        attachViewModelToBaseActivityLoadingState(model);
        // Tied to the view lifecycle, so the observer stops when the view is destroyed and binding
        // is not touched after that.
        model.getHistoryViewBean().observe(getViewLifecycleOwner(), this::updateMessages);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.messagesRecyclerView.setLayoutManager(layoutManager);

        // The adapter reports clicks back through onClick, which asks the view model to cancel
        // that page by id.
        messageRecyclerViewAdapter = new MessageRecyclerViewAdapter(this);
        binding.messagesRecyclerView.setAdapter(messageRecyclerViewAdapter);

        // Scoped to the activity, so this fragment shares the same SnoozeViewModel instance with
        // any other fragment in the activity.
        snoozeViewModel = new ViewModelProvider(requireActivity()).get(SnoozeViewModel.class);
        snoozeViewModel.getSnoozeType().observe(getViewLifecycleOwner(), snoozeType -> {
            displaySnoozeBannerIfSnoozed(snoozeType, binding.snoozeWarning);
        });
        attachViewModelToBaseActivityLoadingState(snoozeViewModel);
    }

    public void refresh() {
        model.getRecentHistory();
    }

    /**
     * When new data is received, update the view with the new history view bean
     */
    private void updateMessages(HistoryViewBean historyViewBean){
        // Update the messages in the adapter, will refresh
        messageRecyclerViewAdapter.syncDataset(historyViewBean.getMessageEventBeans());

        // Show "Load more history" button if appropriate
        showLoadMoreButton(historyViewBean.getMessageEventBeans().size());
    }

    private void showLoadMoreButton(int messageCount){
        // The button appears only for a count of exactly 100; a count of 99 or 150 hides it.
        if(messageCount == 100){
            binding.loadMoreHistoryButton.setVisibility(View.VISIBLE);
        }
        else{
            binding.loadMoreHistoryButton.setVisibility(View.GONE);
        }

        // Always show the "Load More" text
        binding.loadMoreInfoText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        model.getRecentHistory();
    }

    @Override
    public void onClick(MessageEventEntryBean messageEventEntryBean) {
        // Only the entry's id is passed on.
        model.cancelPage(messageEventEntryBean.getId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        model.removePollCallbacks();
    }

    @Override
    public void onPause() {
        super.onPause();
        model.removePollCallbacks();
    }
}
