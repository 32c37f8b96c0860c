/*
 * Drives the pagee directory screen. downloadDirectory fetches and publishes the directory, and a
 * successful invite, invite response, cancellation or alert dismissal each reload it. sendPage
 * posts a page and then signals a move to the history screen. downloadAvailableLicences turns a
 * yes/no licence check into either the remaining-invite count or an insufficient-licences flag,
 * and getBusinessesFromDirectory filters the loaded directory. downloadAvailableLicences reads
 * directoryData unguarded, so downloadDirectory must have succeeded before it.
 */
package com.evbeno.pagem.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evbeno.pagem.beans.PageeDirectoryEntryBean;
import com.evbeno.pagem.beans.PageePageDataWrapper;
import com.evbeno.pagem.enums.GroupPageType;
import com.evbeno.pagem.network.RequestPostProcessor;
import com.evbeno.pagem.network.requests.PageeApi;
import com.evbeno.pagem.persistence.NonPersistentPrefs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class PageeViewModel extends BaseViewModel {

	private final MutableLiveData<PageePageDataWrapper> directoryData = new MutableLiveData<>();
	/**
	 * Set to true either when a server error's message equals InsufficientLicensesException,
	 * ignoring case, or when the licence check answers no.
	 */
	private final MutableLiveData<Boolean> insufficientLicenses = new MutableLiveData<>();
	private final MutableLiveData<Boolean> gotoHistoryFragment = new MutableLiveData<>();
	private final MutableLiveData<Integer> availableLicences = new MutableLiveData<>();
	/**
	 * Starts false, so getBusinessesFromDirectory reads a loaded directory unless a failed load has
	 * set it.
	 */
	private final MutableLiveData<Boolean> connectionError = new MutableLiveData<>(false);

	private final PageeApi pageeApi;

	@Inject
	public PageeViewModel(PageeApi pageeApi) {
		this.pageeApi = pageeApi;
	}

	public void downloadDirectory() {
		// Uses its own processor, so this load never raises or lowers isLoading.
		pageeApi.list(new RequestPostProcessor() {
			@Override
			public void error(Exception e) {
				errorMessage.setValue(e.getLocalizedMessage());
				// connectionError is raised only when NonPersistentPrefs.verificationNetworkError
				// is set. Other failures only post the message and leave the flag as it was.
				if (NonPersistentPrefs.verificationNetworkError) {
					connectionError.setValue(true);
				}
			}

			@Override
			public void success(final byte[] body) throws IOException {
				// Clearing the flag before the new data is published lets
				// getBusinessesFromDirectory read the directory again.
				connectionError.setValue(false);
				PageePageDataWrapper data = objectMapper.readerFor(PageePageDataWrapper.class).readValue(body);
				directoryData.setValue(data);
			}
		});
	}

	public void inviteFromLink(final String email) {
		isLoading.setValue(true);
		pageeApi.invite(email, true, new RequestPostProcessor() {
			@Override
			public void error(Exception e) {
				// A message matching the exception name diverts to the licence flag instead of the
				// generic error text.
				if ("InsufficientLicensesException".equalsIgnoreCase(e.getMessage())) {
					insufficientLicenses.setValue(true);
				} else {
					errorMessage.setValue(e.getLocalizedMessage());
				}
			}

			@Override
			public void success(final byte[] body) {
				successMessage.setValue("Invitation Sent");
				// Reloading after a sent invitation shows the new pending entry in the directory.
				downloadDirectory();
			}

			@Override
			public void finished() {
				isLoading.setValue(false);
			}
		});
	}

	public void respondToInvite(final Long id, boolean isAccept) {
		// Unlike inviteFromLink, this shows no loading state and posts no success message.
		pageeApi.respondToInvite(id, isAccept, new RequestPostProcessor() {
			@Override
			public void error(Exception e) {
				if ("InsufficientLicensesException".equalsIgnoreCase(e.getMessage())) {
					insufficientLicenses.setValue(true);
				} else {
					errorMessage.setValue(e.getLocalizedMessage());
				}
			}

			@Override
			public void success(final byte[] body) {
				downloadDirectory();
			}
		});
	}

	public void cancelInvite(final Long id) {
		pageeApi.cancelInvite( id, onSuccess(body -> downloadDirectory() ));
	}

	public void dismissAlert(final Long alertId) {
		pageeApi.dismissAlert(alertId, onSuccess(body -> downloadDirectory()));
	}

	public void sendPage(final Long pageeId, final String pageMessage, final GroupPageType groupPageType, final Boolean sendGroupPageToSender) {
		// isLoading is set here and again inside onSuccessTransitionToNextActivity. On success it
		// stays true while gotoHistoryFragment fires.
		isLoading.setValue(true);
		pageeApi.sendPage(pageeId, pageMessage, groupPageType, sendGroupPageToSender, onSuccessTransitionToNextActivity(body -> gotoHistoryFragment.setValue(true)));
	}

	public void downloadAvailableLicences() {
		pageeApi.getAvailableLicenses(onSuccessWithoutDisplayingLoading(body -> {
			Boolean available = objectMapper.readerFor(Boolean.class).readValue(body);
			if (available) {
				// Takes the count from the last downloaded directory rather than from this
				// response.
				availableLicences.setValue(directoryData.getValue().getRemainingInvites());
			} else {
				insufficientLicenses.setValue(true);
			}
		}));
	}

	public List<PageeDirectoryEntryBean> getBusinessesFromDirectory() {
		// A new list is built on each call, so callers can change it without touching the
		// published directory.
		List<PageeDirectoryEntryBean> businesses = new ArrayList<>();
		// After a connection error, or while no directory has loaded, an empty list is returned
		// instead of reading the directory.
		if (Boolean.TRUE.equals(connectionError.getValue()) || directoryData.getValue() == null) {
			Timber.i("No connection, no businesses to load.");
			return businesses;
		}
		List<PageeDirectoryEntryBean> fullDirectory = directoryData.getValue().getPageeDirectoryEntries();
		// Keeps directory order. For example, entries A (business), B and C (business) give [A,
		// C].
		for (PageeDirectoryEntryBean entry : fullDirectory) {
			if (entry.isABusiness()) {
				businesses.add(entry);
			}
		}
		return businesses;
	}

	public LiveData<PageePageDataWrapper> getDirectoryData() {
		return directoryData;
	}

	public LiveData<Boolean> getInsufficientLicenses() {
		return insufficientLicenses;
	}

	public LiveData<Boolean> getGotoHistoryFragment() {
		return gotoHistoryFragment;
	}

	public LiveData<Integer> getAvailableLicences() {
		return availableLicences;
	}

	public LiveData<Boolean> getConnectionError() {
		return connectionError;
	}
}
