/*
 * Shared base for the app's view models. It owns the LiveData that screens observe for loading
 * state, toast, error and success messages and the next activity to open, plus a Jackson
 * ObjectMapper that subclasses use to parse response bodies. Subclasses pass one of three
 * RequestPostProcessor builders to their network calls. Each builder posts a failure's message to
 * errorMessage and passes a response body to a DataCallback; they differ only in when isLoading is
 * raised and lowered.
 */
package com.evbeno.pagem.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.evbeno.pagem.network.DataCallback;
import com.evbeno.pagem.network.RequestPostProcessor;

import java.io.IOException;

public class BaseViewModel extends ViewModel {
	protected MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
	protected MutableLiveData<String> toastText = new MutableLiveData<>();
	protected MutableLiveData<String> errorMessage = new MutableLiveData<>();
	protected MutableLiveData<String> successMessage = new MutableLiveData<>();
	protected MutableLiveData<Class> nextActivity = new MutableLiveData<>();
	protected MutableLiveData<Class> nextActivityWithDestroy = new MutableLiveData<>();

	protected final ObjectMapper objectMapper = new ObjectMapper();

	/**
	 * Raises isLoading at once and returns a processor that lowers it only when finished is
	 * called. setValue must run on the main thread, so this method and the processor's callbacks
	 * belong there.
	 */
	protected final RequestPostProcessor onSuccess(final DataCallback success) {
		this.isLoading.setValue(true);

		return new RequestPostProcessor() {
			@Override
			public void error(final Exception exception) {
				// getMessage may be null, in which case errorMessage is set to null.
				errorMessage.setValue(exception.getMessage());
			}

			@Override
			public void success(final byte[] body) throws IOException {
				success.action(body);
			}

			@Override
			public void finished() {
				isLoading.setValue(false);
			}
		};

	}

	/**
	 * Raises isLoading, but the processor it returns lowers it only in error. After a success the
	 * flag stays true unless the callback clears it.
	 */
	protected RequestPostProcessor onSuccessTransitionToNextActivity(DataCallback callback) {
		this.isLoading.setValue(true);
		return defaultProcessor(callback);
	}

	/**
	 * Same processor as the one above, but isLoading is not raised first; an error still sets it
	 * to false.
	 */
	protected RequestPostProcessor onSuccessWithoutDisplayingLoading(DataCallback callback) {
		return defaultProcessor(callback);
	}

	/**
	 * Has no finished override, so nothing lowers isLoading after a success.
	 */
	private RequestPostProcessor defaultProcessor(final DataCallback success) {
		return new RequestPostProcessor() {
			@Override
			public void error(final Exception exception) {
				isLoading.setValue(false);
				errorMessage.setValue(exception.getMessage());
			}

			@Override
			public void success(final byte[] body) throws IOException {
				success.action(body);
			}
		};
	}

	public LiveData<Class> getNextActivity(){
		return nextActivity;
	}

	public LiveData<Boolean> getIsLoading(){
		return isLoading;
	}

	public LiveData<String> getToastText(){
		return toastText;
	}

	public LiveData<String> getErrorMessage(){
		return errorMessage;
	}

	public LiveData<String> getSuccessMessage(){
		return successMessage;
	}

	public LiveData<Class> getNextActivityWithDestroy(){
		return nextActivityWithDestroy;
	}
}
