/*
 * Runs one over-the-air check. It reads the server's version number and compares it with the last
 * installed one. If the server's is newer, it fetches that version's zip and passes it to the
 * subclass's install(). The installed number is kept encrypted under the key given at
 * construction.
 */
package com.allevan.android.goevent.goframework.ota;

import android.content.Context;

import com.allevan.android.goevent.goframework.security.SecureSharedPreferences;
import com.allevan.android.goevent.goframework.util.GODownloadUtils;
import com.allevan.android.goevent.goframework.util.GOUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Brings one kind of content to the version on the server.
 */
public abstract class GOAbstractUpdaterTask
{
    /**
     * OTA types broadcast by {@link GOUpdateService}, telling which content changed.
     */
    public static final int OTA_TYPE_SCHEDULE = 1;
    public static final int OTA_TYPE_IMAGES = 2;

    protected final Context context;
    private final String versionUrl;
    private final String zipUrl;
    private final String prefKey;

    protected GOAbstractUpdaterTask(Context context, String versionUrl, String zipUrl, String prefKey)
    {
        this.context = context;
        this.versionUrl = versionUrl;
        this.zipUrl = zipUrl;
        this.prefKey = prefKey;
    }

    /**
     * @return 1 when the content was updated, 0 when it is up to date, -1 when the download or
     * unpacking failed and -2 when the server's version can't be read.
     */
    public int run()
    {
        int version;
        try
        {
            // The version file is read as UTF-8 and trimmed, so "5\n" parses as 5. An HTTP error
            // or text that is not an integer ends the check with -2.
            version = Integer.parseInt(new String(GODownloadUtils.download(versionUrl), StandardCharsets.UTF_8).trim());
        }
        catch (IOException | NumberFormatException e)
        {
            return -2;
        }

        SecureSharedPreferences preferences = new SecureSharedPreferences(GOUtils.SHARED_PREFS, context);
        // Only a strictly greater server version goes on: with 3 stored, a served 5 downloads,
        // while a served 3 or lower returns 0.
        if (version <= preferences.getInt(prefKey, GOUpdateService.SCHEDULE_VERSION_NOT_SET))
        {
            return 0;
        }

        try
        {
            install(GODownloadUtils.download(String.format(zipUrl, version)), version);
        }
        catch (IOException e)
        {
            return -1;
        }
        // The number is stored only after install() succeeds, so a failed install keeps the old
        // version and the next run tries again.
        preferences.edit().putInt(prefKey, version).apply();
        return 1;
    }

    /**
     * Puts the downloaded zip of the given version in place.
     */
    protected abstract void install(byte[] zip, int version) throws IOException;

    public abstract int getOTAType();
}
