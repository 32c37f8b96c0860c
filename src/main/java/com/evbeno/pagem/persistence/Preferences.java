/*
 * Wraps one SharedPreferences file with typed getters and setters keyed by PreferenceKey names.
 * Objects are stored as Gson JSON strings through saveString and read back through getString.
 */
package com.evbeno.pagem.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.evbeno.pagem.R;

import javax.inject.Inject;

public class Preferences {

    private final SharedPreferences sp;

    @Inject
    public Preferences(SharedPreferences sp) {
        this.sp = sp;
    }

    /**
     * Opens the file named by the preference_file_name resource in private mode, using the
     * application context.
     */
    public Preferences(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(context.getApplicationContext().getString(R.string.preference_file_name), Context.MODE_PRIVATE);
    }

    public String getString(PreferenceKey key) {
        // Returns null when the key has never been saved.
        return sp.getString(key.getName(), null);
    }

    public void saveString(PreferenceKey key, String value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key.getName(), value);
        // apply() makes the value visible to later reads at once but writes it to disk in the
        // background, so it can be lost if the process dies first.
        editor.apply();
    }

    public boolean getBoolean(PreferenceKey key, boolean defaultValue) {
        return sp.getBoolean(key.getName(), defaultValue);
    }

    public void saveBoolean(PreferenceKey key, boolean value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key.getName(), value);
        editor.apply();
    }

    public long getLong(PreferenceKey key) {
        return sp.getLong(key.getName(), 0L);
    }

    public void saveLong(PreferenceKey key, long value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key.getName(), value);
        editor.apply();
    }

    public <T> T getObject(PreferenceKey key, Class<T> classOfT, T defaultValue) {
        Gson gson = new Gson();
        // A missing key gives a null string and Gson returns null for it, so defaultValue is
        // returned. Stored JSON that does not fit classOfT may throw instead.
        T storedValue = gson.fromJson(getString(key), classOfT);
        if (storedValue == null) {
            return defaultValue;
        }
        return storedValue;
    }

    public <T> void saveObject(PreferenceKey key, T object) {
        Gson gson = new Gson();
        saveString(key, gson.toJson(object));
    }

    public void removeValue(PreferenceKey key) {
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key.getName());
        editor.apply();
    }
}
