/*
 * Stamps the wall-clock time that an update run ends into the app's shared preferences: finish()
 * stamps a success and error() a failure, each under its own key, so both times are kept. The
 * app's single instance is reached through from().
 */
package com.allevan.android.goevent.goframework.manager;

import android.content.Context;

import com.allevan.android.goevent.goframework.util.GOUtils;
import com.allevan.android.goevent.root.GoeventApplication;

/**
 * Records the outcome of the over-the-air updates.
 */
public class GOUpdateManager
{
    /**
     * Times, in milliseconds, of the last successful and the last failed update.
     */
    public static final String LAST_UPDATE_KEY = "last_update_popmontreal-2019";
    public static final String LAST_UPDATE_ERROR_KEY = "last_update_error_popmontreal-2019";

    private final Context context;

    public GOUpdateManager(Context context)
    {
        this.context = context;
    }

    /**
     * Works only when the app's Application is a GoeventApplication; any other class throws
     * ClassCastException here.
     */
    public static GOUpdateManager from(Context context)
    {
        return ((GoeventApplication) context.getApplicationContext()).getUpdateManager();
    }

    public void finish()
    {
        record(LAST_UPDATE_KEY);
    }

    public void error()
    {
        record(LAST_UPDATE_ERROR_KEY);
    }

    /**
     * apply() writes in the background. The time is stored plain, unlike the encrypted version
     * numbers that SecureSharedPreferences keeps under the same preferences name.
     */
    private void record(String key)
    {
        context.getSharedPreferences(GOUtils.SHARED_PREFS, Context.MODE_PRIVATE).edit()
                .putLong(key, System.currentTimeMillis()).apply();
    }
}
