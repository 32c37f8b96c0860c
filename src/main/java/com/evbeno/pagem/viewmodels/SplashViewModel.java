/*
 * Decides where app launch goes. checkForUpdate asks the server whether this build is current. A
 * current build or a failed check continues to verifyUser, while an outdated build raises
 * showVersionMismatch. verifyUser sends the stored push token to the server. With no token, a
 * non-IO failure, or new terms to accept, it emits a destination activity through the inherited
 * nextActivity; otherwise it sets login to true. Along the way it writes the stored verified-email
 * flag and a process-wide network-error flag.
 */
package com.evbeno.pagem.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evbeno.pagem.activities.TermsActivity;
import com.evbeno.pagem.beans.VerificationResponseBean;
import com.evbeno.pagem.login.LoginActivity;
import com.evbeno.pagem.network.RequestPostProcessor;
import com.evbeno.pagem.network.requests.LaunchAPI;
import com.evbeno.pagem.persistence.NonPersistentPrefs;
import com.evbeno.pagem.persistence.PreferenceKey;
import com.evbeno.pagem.persistence.Preferences;

import java.io.IOException;

import javax.inject.Inject;

import timber.log.Timber;

public class SplashViewModel extends BaseViewModel {

    private final LaunchAPI launchAPI;

    private final MutableLiveData<Boolean> showVersionMismatch = new MutableLiveData<>();

    /**
     * Starts false so observers see a defined value before verification ends. It becomes true both
     * after a verification with no new terms and after a network failure.
     */
    private final MutableLiveData<Boolean> login = new MutableLiveData<>(false);
    private final Preferences preferences;

    @Inject
    public SplashViewModel(LaunchAPI launchAPI, Preferences preferences) {
        this.launchAPI = launchAPI;
        this.preferences = preferences;
    }

    public void checkForUpdate() {
        launchAPI.checkForAppUpdate(new RequestPostProcessor() {
            @Override
            public void error(Exception e) {
                Timber.e(e, "Error");
                errorMessage.setValue(e.getMessage());
                verifyUser();
            }

            @Override
            public void success(byte[] body) throws IOException {
                // The response body is read as a JSON boolean, where true means this build is
                // current.
                Boolean current = objectMapper.readerFor(Boolean.class).readValue(body);
                if (current) {
                    verifyUser();
                } else {
                    Timber.d("App is out of date.");
                    showVersionMismatch.setValue(true);
                }
            }
        });
    }

    public void verifyUser() {
        String pushyToken = preferences.getString(PreferenceKey.PushyToken);
        if (pushyToken == null) {
            Timber.d("No push token. Directing user to login");
            nextActivity.setValue(LoginActivity.class);
        } else {
            launchAPI.verify(pushyToken, new RequestPostProcessor() {
                @Override
                public void error(Exception e) {
                    // An IOException still lets the user continue to login, with the failure
                    // recorded in NonPersistentPrefs. Any other error sends the user to
                    // LoginActivity.
                    if (e instanceof IOException) {
                        NonPersistentPrefs.verificationNetworkError = true;
                        login.setValue(true);
                    } else {
                        nextActivity.setValue(LoginActivity.class);
                    }
                }

                @Override
                public void success(byte[] body) throws IOException {
                    VerificationResponseBean verificationResponse = objectMapper.readerFor(VerificationResponseBean.class).readValue(body);
                    preferences.saveBoolean(PreferenceKey.VerifiedEmail, verificationResponse.getVerifiedEmail());
                    goToNextActivity(verificationResponse);
                }
            });
        }
    }

    /**
     * Pending terms or privacy changes take priority, so TermsActivity is shown instead of the
     * login signal.
     */
    private void goToNextActivity(VerificationResponseBean verificationResponse) {
        if (verificationResponse.getNewTermsOrPrivacy())
            nextActivity.setValue(TermsActivity.class);
        else
            login.setValue(true);
    }

    public LiveData<Boolean> getShowVersionMismatch() {
        return showVersionMismatch;
    }

    public LiveData<Boolean> getLogin() {
        return login;
    }

}
