/*
 * Lists the screens that have a tutorial; GOUtils.getTutorialKey puts a constant's name into that
 * screen's key.
 */
package com.allevan.android.goevent.goframework.manager;

public class GOTutorialManager
{
    /**
     * The tutorials of the app's screens.
     */
    public enum Type
    {
        MAP,
        SCHEDULE,
        FAVORITES
    }
}
