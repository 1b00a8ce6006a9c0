/*
 * Checks how GOUpdateService keeps its version numbers: -1 when unset, the bundled 3 after
 * initialising, and a reset that clears only the schedule version. Values are stored as encrypted
 * text, which reads back as unset once tampered with.
 */
package com.allevan.android.goevent.goframework.ota;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VersionBookkeepingTest
{
    private static final String SCHEDULE_KEY = "current_database_version_popmontreal-2019";

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void versionsAreKeptEncrypted()
    {
        assertEquals(-1, GOUpdateService.getCurrentDatabaseVersion(context));
        assertEquals(-1, GOUpdateService.getCurrentImagesVersion(context));

        GOUpdateService.initialiseDatabaseVersionToBundleVersion(context);
        assertEquals(3, GOUpdateService.getCurrentDatabaseVersion(context));
        assertEquals(-1, GOUpdateService.getCurrentImagesVersion(context));

        GOUpdateService.initialiseImagesVersionToBundleVersion(context);
        assertEquals(3, GOUpdateService.getCurrentImagesVersion(context));

        // Read straight from the file, with no decryption, to see what is really stored.
        Object stored = context.getSharedPreferences("goevent", Context.MODE_PRIVATE).getAll().get(SCHEDULE_KEY);
        assertNotNull(stored);
        assertNotEquals("3", stored);
        assertNotEquals(3, stored);

        GOUpdateService.resetCurrentDatabaseVersion(context);
        assertEquals(-1, GOUpdateService.getCurrentDatabaseVersion(context));
        assertEquals(3, GOUpdateService.getCurrentImagesVersion(context));
    }

    @Test
    public void valueThatDoesNotDecryptReadsAsNotSet()
    {
        SharedPreferences preferences = context.getSharedPreferences("goevent", Context.MODE_PRIVATE);
        GOUpdateService.initialiseDatabaseVersionToBundleVersion(context);
        String stored = preferences.getString(SCHEDULE_KEY, null);
        // Swapping the first Base64 character changes the first IV byte, so the GCM tag check
        // fails and the value reads as -1. The ternary makes sure the character really changes,
        // and commit() saves it before the read.
        preferences.edit().putString(SCHEDULE_KEY, (stored.charAt(0) == 'A' ? 'B' : 'A') + stored.substring(1)).commit();
        assertEquals(-1, GOUpdateService.getCurrentDatabaseVersion(context));
    }
}
