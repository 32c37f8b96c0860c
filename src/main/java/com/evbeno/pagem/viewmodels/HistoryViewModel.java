/*
 * Loads the paged history and keeps polling while a page is pending. getRecentHistory fetches the
 * current page number and publishes the parsed HistoryViewBean. If that bean reports a pending
 * page, it schedules itself again after three seconds on a Handler; otherwise it stops the poll.
 * loadMoreMessages advances the page number before fetching, and cancelPage resets it to zero
 * after a successful cancel.
 */
package com.evbeno.pagem.viewmodels;

import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evbeno.pagem.beans.HistoryViewBean;
import com.evbeno.pagem.network.requests.HistoryAPI;

import javax.inject.Inject;

public class HistoryViewModel extends BaseViewModel {
	/**
	 * This page index is sent with every fetch. Only loadMoreMessages raises it, and only a
	 * successful cancelPage sets it back to zero.
	 */
	private int pageNumber = 0;
	private final Runnable pollRunnable = this::getRecentHistory;
	private Handler pollHandler;
	private final MutableLiveData<HistoryViewBean> historyViewBean = new MutableLiveData<>();
	private final HistoryAPI historyAPI;

	@Inject
	public HistoryViewModel(HistoryAPI historyAPI) {
		this.historyAPI = historyAPI;
	}

	public void loadMoreMessages() {
		pageNumber++;
		getRecentHistory();
	}

	public void getRecentHistory() {
		historyAPI.getRecentHistory(pageNumber, onSuccess(body -> {
			historyViewBean.setValue(objectMapper.readerFor(HistoryViewBean.class).readValue(body));
			// getPendingPage is a nullable Boolean, so the null check stops a null from being
			// unboxed and treats it like false.
			if (historyViewBean.getValue().getPendingPage() != null && historyViewBean.getValue().getPendingPage()) {
				refreshForPendingPage();
			} else {
				removePollCallbacks();
			}
		}));
	}

	private void refreshForPendingPage() {
		// Clearing the old post first keeps at most one poll queued.
		removePollCallbacks();
		// The no-argument Handler binds to the Looper of the calling thread, which is the thread
		// running the success callback.
		pollHandler = new Handler();
		pollHandler.postDelayed(pollRunnable, 3000);
	}

	/**
	 * Does nothing before any poll has been scheduled, while pollHandler is still null.
	 */
	public void removePollCallbacks() {
		if (pollHandler != null && pollRunnable != null) {
			pollHandler.removeCallbacks(pollRunnable);
		}
	}

	public void cancelPage(Long pageId) {
		historyAPI.cancelPage(pageId, onSuccess(body -> {
			pageNumber = 0;
			getRecentHistory();
		}));
	}

	public LiveData<HistoryViewBean> getHistoryViewBean() {
		return historyViewBean;
	}

	public int getPageNumber() {
		return this.pageNumber;
	}
}
