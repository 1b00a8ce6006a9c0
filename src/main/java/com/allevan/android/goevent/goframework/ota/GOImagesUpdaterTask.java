/*
 * Installs an images update by unpacking its zip over files/images.
 */
package com.allevan.android.goevent.goframework.ota;

import android.content.Context;

import com.allevan.android.goevent.goframework.util.GODownloadUtils;

import java.io.File;
import java.io.IOException;

/**
 * Unpacks the images of the zip under the app's images folder.
 */
public class GOImagesUpdaterTask extends GOAbstractUpdaterTask
{
    public GOImagesUpdaterTask(Context context, String versionUrl, String zipUrl, String prefKey)
    {
        super(context, versionUrl, zipUrl, prefKey);
    }

    @Override
    protected void install(byte[] zip, int version) throws IOException
    {
        // The version is not used here. Existing files are overwritten, and files absent from the
        // zip stay.
        GODownloadUtils.unzip(zip, new File(context.getFilesDir(), "images"));
    }

    @Override
    public int getOTAType()
    {
        return OTA_TYPE_IMAGES;
    }
}
