package com.allevan.android.goevent.goframework.ota;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.support.v4.content.LocalBroadcastManager;

import com.allevan.android.goevent.goframework.manager.GOUpdateManager;
import com.allevan.android.goevent.goframework.manager.map.GOMapManager;
import com.allevan.android.goevent.goframework.security.SecureSharedPreferences;
import com.allevan.android.goevent.goframework.util.GOWebServiceUtils;
import com.allevan.android.goevent.root.GoeventApplication;

public class GOUpdateService extends IntentService
{
    /**
     * The service name.
     */
    private static final String SERVICE_NAME = "GOUpdateService";

    /**
     * Value stored when the schedule version number is not set.
     */
    public static int SCHEDULE_VERSION_NOT_SET = -1;

    /**
     * Default constructor.
     */
    public GOUpdateService()
    {
        super(SERVICE_NAME);
    }

    /**
     * Runs every updater task and broadcasts the result of each applied update, then the end of the update.
     *
     * @param intent Intent: Intent file.
     */
    @Override
    protected void onHandleIntent(Intent intent)
    {
        // IntentService runs this on its own worker thread. Lowering that thread to background
        // priority keeps the downloads and unpacking from competing with the UI thread.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        GOAbstractUpdaterTask[] updaterTasks = getTasks();

        for (GOAbstractUpdaterTask updaterTask : updaterTasks)
        {
            int result = updaterTask.run();
            switch (result)
            {
                // A result of -2 stops the whole run. Later tasks are skipped, and neither
                // finish() nor the finished broadcast is sent; only error() is reported.
                case -2:
                    GOUpdateManager.from(this).error();
                    return;

                // A result of 1 means this task applied an update. Any other value falls through,
                // and nothing is flushed or broadcast for that task.
                case 1:
                    // Flush managers so that on next access their data is fresh data.
                    ((GoeventApplication) getApplicationContext()).flushManagers();

                    // Broadcast the result.
                    Intent broadcastIntent = new Intent("com.allevan.android.goevent.gcframework.action.OTA");
                    // Receivers use the OTA type to tell which content changed. The final
                    // broadcast uses the same action but carries the finished extra instead of a
                    // type.
                    broadcastIntent.putExtra("com.allevan.android.goevent.gcframework.extra.OTA_TYPE", updaterTask.getOTAType());
                    LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent);

                    // Invalidate the map if necessary
                    GOMapManager mapManager = GOMapManager.from(getApplicationContext());
                    // GOMapManager.from may give null, and then map invalidation is skipped. Here
                    // update is called with true after each applied update; after the loop it is
                    // called without an argument.
                    if (mapManager != null)
                    {
                        mapManager.update(true);
                    }
                    break;
            }
        }
        // This is reached only when no task returned -2, so finish() and error() are never both
        // called in one run.
        GOUpdateManager.from(this).finish();

        Intent broadcastIntent = new Intent("com.allevan.android.goevent.gcframework.action.OTA");
        broadcastIntent.putExtra("com.allevan.android.goevent.gcframework.extra.EXTRA_OTA_FINISHED", true);
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent);

        // Invalidate the map if necessary
        GOMapManager mapManager = GOMapManager.from(getApplicationContext());
        if (mapManager != null)
        {
            mapManager.update();
        }
    }

    /**
     * Tasks run in array order, so the schedule task runs before the images task. If the schedule
     * task returns -2, the images task does not run at all.
     */
    protected GOAbstractUpdaterTask[] getTasks()
    {
        // These keys must equal the ones used by the static getters, reset and initialise methods.
        // Changing one copy alone would make them read and write different versions.
        String prefValueScheduleVersionStr = "current_database_version_popmontreal-2019";
        String prefValueImageVersionStr = "current_image_version_popmontreal-2019";
        return new GOAbstractUpdaterTask[]{
                new GOScheduleUpdaterTask(this, GOWebServiceUtils.OTA_PATH_FILE_VERSION, GOWebServiceUtils.OTA_PATH_FILE_SCHEDULE_ZIP, prefValueScheduleVersionStr),
                new GOImagesUpdaterTask(this, GOWebServiceUtils.OTA_PATH_FILE_VERSION, GOWebServiceUtils.OTA_PATH_FILE_DATA_ZIP_FORMAT, prefValueImageVersionStr)
        };
    }

    /**
     * Returns the current version of the schedule in the local database.
     *
     * @param context Context: used to get the {@link SecureSharedPreferences}.
     * @return The values of the schedule database version or -1 if the value is not set.
     */
    public static int getCurrentDatabaseVersion(Context context)
    {
        String prefValueStr = "current_database_version_popmontreal-2019";
        SecureSharedPreferences preferences = new SecureSharedPreferences("goevent", context);
        // Gives SCHEDULE_VERSION_NOT_SET (-1) when the key was never written or was reset.
        return preferences.getInt(prefValueStr, SCHEDULE_VERSION_NOT_SET);
    }

    /**
     * Resets the current schedule version number of the database (reset shared preference).
     *
     * @param context Context
     */
    public static void resetCurrentDatabaseVersion(Context context)
    {
        String prefValueStr = "current_database_version_popmontreal-2019";
        new SecureSharedPreferences("goevent", context).edit()
                .putInt(prefValueStr, GOUpdateService.SCHEDULE_VERSION_NOT_SET).apply();
    }

    /**
     * Initialiases the current version of the schedule to the bundle version.
     *
     * @param context Context: used to get the {@link SecureSharedPreferences}.
     */
    public static void initialiseDatabaseVersionToBundleVersion(Context context)
    {
        String prefValueStr = "current_database_version_popmontreal-2019";
        new SecureSharedPreferences("goevent", context)
                .edit()
                .putInt(prefValueStr, 3) // TODO put bundle version somewhere
                .apply();
    }

    public static void initialiseImagesVersionToBundleVersion(Context context)
    {
        String prefValueStr = "current_image_version_popmontreal-2019";
        new SecureSharedPreferences("goevent", context)
                .edit()
                .putInt(prefValueStr, 3) // TODO put bundle version somewhere
                .apply();
    }

    /**
     * Returns the current version of the image in the local database.
     *
     * @param context Context: used to get the {@link SecureSharedPreferences}.
     * @return The values of the image database version or -1 if the value is not set.
     */
    public static int getCurrentImagesVersion(Context context)
    {
        String prefValueStr = "current_image_version_popmontreal-2019";
        SecureSharedPreferences preferences = new SecureSharedPreferences("goevent", context);
        // Images use the same -1 default as the schedule, so an unset image version also reads as
        // -1.
        return preferences.getInt(prefValueStr, SCHEDULE_VERSION_NOT_SET);
    }
}
