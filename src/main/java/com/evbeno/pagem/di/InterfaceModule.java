/*
 * Binds the FirebaseWrapper interface to FirebaseWrapperImpl in the singleton component, so any
 * injection of FirebaseWrapper receives the implementation.
 */
package com.evbeno.pagem.di;

import com.evbeno.pagem.notifications.FirebaseWrapper;
import com.evbeno.pagem.notifications.FirebaseWrapperImpl;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
abstract public class InterfaceModule {
    @Binds
    public abstract FirebaseWrapper bindsFirebaseWrapper(FirebaseWrapperImpl firebaseWrapper);
}
