/*
 * Chooses production or preprod servers from the goevent.preprod system property; only a
 * case-insensitive "true" selects preprod.
 */
package com.allevan.android.goevent.goframework.util;

/**
 * Build settings of the app.
 */
public class Build {

    /**
     * Production servers unless the system property goevent.preprod is true.
     */
    public static boolean isServerProductionMode() {
        return !Boolean.getBoolean("goevent.preprod");
    }
}
