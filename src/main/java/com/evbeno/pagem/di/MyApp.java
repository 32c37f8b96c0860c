/*
 * Application class that runs the Hilt base setup first and then plants LogTree as the Timber
 * logging tree.
 */
package com.evbeno.pagem.di;

import com.evbeno.pagem.utils.LogTree;

import dagger.hilt.android.HiltAndroidApp;

import timber.log.Timber;

@HiltAndroidApp
public class MyApp extends Hilt_MyApp {

    @Override
    public void onCreate() {

        super.onCreate();

        Timber.plant(new LogTree());

    }
}
