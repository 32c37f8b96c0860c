/*
 * Dagger module that builds the app's shared services: preferences, audio playback and the alarm,
 * system managers, two HTTP clients, the Play update manager and the Pushy wrapper. Every method
 * here is @Singleton, so within one component each type is built once and reused. Preferences
 * wraps the SharedPreferences binding, and both Alarm and RestAPI receive that same Preferences
 * instance. System services and the Play manager are obtained from the Application.
 */
package com.evbeno.pagem.di;

import android.app.Application;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.evbeno.pagem.R;
import com.evbeno.pagem.network.HttpClient;
import com.evbeno.pagem.network.HttpClientKotlinKt;
import com.evbeno.pagem.network.RestAPI;
import com.evbeno.pagem.notifications.Alarm;
import com.evbeno.pagem.notifications.AudioPlayer;
import com.evbeno.pagem.notifications.PushyWrapper;
import com.evbeno.pagem.notifications.PushyWrapperImpl;
import com.evbeno.pagem.persistence.Preferences;
import com.evbeno.pagem.utils.Utils;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@Module
final class AppModule {

    @Singleton
    @Provides
    SharedPreferences provideSharedPreferences(Application application) {
        // The preferences file name comes from a string resource. MODE_PRIVATE restricts the file
        // to this app.
        return application.getSharedPreferences(application.getString(R.string.preference_file_name), Context.MODE_PRIVATE);
    }

    @Singleton
    @Provides
    Preferences providePreferences(SharedPreferences sharedPreferences) {
        return new Preferences(sharedPreferences);
    }

    @Singleton
    @Provides
    AudioPlayer provideAudioPlayer(Application application) {
        return new AudioPlayer(application);
    }

    @Singleton
    @Provides
    Alarm provideAlarm(AudioPlayer audioPlayer, Preferences pagemPreferences) {
        // The third argument works out to 5000. The L suffix makes the multiplication use long
        // arithmetic.
        return new Alarm(audioPlayer, pagemPreferences, 5 * 1000L);
    }

    @Singleton
    @Provides
    KeyguardManager provideKeyguardManager(Application application) {
        return (KeyguardManager) application.getSystemService(Context.KEYGUARD_SERVICE);
    }

    @Singleton
    @Provides
    OkHttpClient provideOkHttpClient() {
        return Utils.createDefaultOkHttpClient();
    }

    @Singleton
    @Provides
    RestAPI provideRestAPI(OkHttpClient client, Preferences pagemPreferences, Application application) {
        // RestAPI is backed by the project's own HttpClient class over OkHttp, not by the Ktor
        // client of the same simple name provided below.
        return new HttpClient(client, pagemPreferences, application);
    }

    @Singleton
    @Provides
    NotificationManager provideNotificationManager(Application application) {
        return (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Singleton
    @Provides
    AppUpdateManager provideAppUpdateManager(Application application) {
        return AppUpdateManagerFactory.create(application);
    }

    @Singleton
    @Provides
    PushyWrapper providePushyWrapper(Application application) {
        return new PushyWrapperImpl(application);
    }

    @Singleton
    @Provides
    io.ktor.client.HttpClient provideHttpClient() {
        return HttpClientKotlinKt.getKtorHttpClient();
    }
}
