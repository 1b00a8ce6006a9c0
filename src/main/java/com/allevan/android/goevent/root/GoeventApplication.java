/*
 * Holds one GOUpdateManager and one GOMapManager for the whole app, each built on first request;
 * the managers' from() methods reach them through here.
 */
package com.allevan.android.goevent.root;

import android.app.Application;

import com.allevan.android.goevent.goframework.manager.GOUpdateManager;
import com.allevan.android.goevent.goframework.manager.map.GOMapManager;

/**
 * The app: it holds the managers, each made on first use.
 */
public class GoeventApplication extends Application
{
    private GOUpdateManager updateManager;
    private GOMapManager mapManager;

    /**
     * Synchronized so that two threads asking at once still share one instance.
     */
    public synchronized GOUpdateManager getUpdateManager()
    {
        if (updateManager == null)
        {
            updateManager = new GOUpdateManager(this);
        }
        return updateManager;
    }

    public synchronized GOMapManager getMapManager()
    {
        if (mapManager == null)
        {
            mapManager = new GOMapManager(this);
        }
        return mapManager;
    }

    /**
     * Drops the managers, so that the next access builds them on fresh data.
     */
    public synchronized void flushManagers()
    {
        // Callers that kept an old manager keep using it; only later getter calls build new ones.
        updateManager = null;
        mapManager = null;
    }
}
