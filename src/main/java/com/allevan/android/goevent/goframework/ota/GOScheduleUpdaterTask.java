/*
 * Installs a schedule update. It writes the first zip entry whose file name matches the schedule
 * database pattern to the database path for the new version, then deletes every other matching
 * file in that folder. A zip without such an entry throws IOException, so run() returns -1.
 */
package com.allevan.android.goevent.goframework.ota;

import android.content.Context;

import com.allevan.android.goevent.goframework.util.GODownloadUtils;
import com.allevan.android.goevent.goframework.util.GOWebServiceUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Installs the schedule database of the zip, and drops the older ones.
 */
public class GOScheduleUpdaterTask extends GOAbstractUpdaterTask
{
    public GOScheduleUpdaterTask(Context context, String versionUrl, String zipUrl, String prefKey)
    {
        super(context, versionUrl, zipUrl, prefKey);
    }

    @Override
    protected void install(byte[] zip, int version) throws IOException
    {
        File database = context.getDatabasePath(String.format(GOWebServiceUtils.OTA_FILE_SCHEDULE_SQLIT_FORMAT, version));
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip)))
        {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; )
            {
                // Only the last part of the entry's name is matched, so folders inside the zip
                // don't matter.
                if (new File(entry.getName()).getName().matches(GOWebServiceUtils.OTA_FILE_SCHEDULE_SQLITE))
                {
                    // The entry is saved under the new version's name whatever its own name is.
                    // write() copies only up to the end of this entry.
                    GODownloadUtils.write(in, database);
                    File[] files = database.getParentFile().listFiles();
                    // For example, installing version 5 writes schedule_5.sqlite and removes a
                    // schedule_3.sqlite that matches the pattern.
                    for (File file : files)
                    {
                        if (!file.equals(database) && file.getName().matches(GOWebServiceUtils.OTA_FILE_SCHEDULE_SQLITE))
                        {
                            file.delete();
                        }
                    }
                    return;
                }
            }
        }
        throw new IOException("No schedule database in the zip");
    }

    @Override
    public int getOTAType()
    {
        return OTA_TYPE_SCHEDULE;
    }
}
