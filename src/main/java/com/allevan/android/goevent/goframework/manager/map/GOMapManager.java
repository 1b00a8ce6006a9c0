/*
 * Fetches the map zip for the schedule database version that GOUpdateService reports and unpacks
 * it under files/map/<version>, so each schedule version gets its own map folder. update() only
 * fills a missing folder, while update(true) downloads again and unpacks over the existing one.
 * Failures are swallowed, so callers get no result.
 */
package com.allevan.android.goevent.goframework.manager.map;

import android.content.Context;

import com.allevan.android.goevent.goframework.ota.GOUpdateService;
import com.allevan.android.goevent.goframework.util.GODownloadUtils;
import com.allevan.android.goevent.goframework.util.GOWebServiceUtils;
import com.allevan.android.goevent.root.GoeventApplication;

import java.io.File;
import java.io.IOException;

/**
 * Keeps the map data of the current schedule version, one folder a version under files/map.
 */
public class GOMapManager
{
    private final Context context;

    public GOMapManager(Context context)
    {
        this.context = context;
    }

    public static GOMapManager from(Context context)
    {
        return ((GoeventApplication) context.getApplicationContext()).getMapManager();
    }

    public void update()
    {
        update(false);
    }

    /**
     * Downloads and unpacks the map of the current schedule version when forced or not unpacked
     * yet. A failed download keeps the old map.
     */
    public void update(boolean force)
    {
        int version = GOUpdateService.getCurrentDatabaseVersion(context);
        File dir = new File(context.getFilesDir(), "map/" + version);
        // Nothing is fetched while no schedule version is set. An existing folder counts as done:
        // for version 5 with files/map/5 present, the method returns at once unless forced.
        if (version == GOUpdateService.SCHEDULE_VERSION_NOT_SET || (!force && dir.isDirectory()))
        {
            return;
        }
        try
        {
            GODownloadUtils.unzip(GODownloadUtils.download(String.format(GOWebServiceUtils.MAP_PATH_FILE_DATA_ZIP_FORMAT, version)), dir);
        }
        catch (IOException e)
        {
            // The old map stays until a later update brings the new one.
        }
    }
}
