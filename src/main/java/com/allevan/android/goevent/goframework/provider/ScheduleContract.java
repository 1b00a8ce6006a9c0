package com.allevan.android.goevent.goframework.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Contract class for the content provider of the Schedule module.
 */
public class ScheduleContract
{
    /**
     * The authority of this content provider.
     */
    public static final String CONTENT_AUTHORITY = "com.allevan.android.popmontreal" + ".schedule";

    /**
     * The base of all URIs
     */
    private static final Uri BASE_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    /**
     * All constants for table AppConfig.
     */
    public static class AppConfig
    {
        /**
         * The content URI for this table.
         */
        public static final Uri CONTENT_URI = BASE_URI.buildUpon().appendPath("app_config").build();

        /**
         * The mime type of a directory of items.
         */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.goevent.app_config";

        /**
         * The mime type of a single item.
         */
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.goevent.app_config";
    }

    /**
     * All constants for table MobileHomeScreen.
     */
    public static class MobileHomeScreen
    {
        /**
         * The content URI for this table.
         */
        public static final Uri CONTENT_URI = BASE_URI.buildUpon().appendPath("mobile_home_screen").build();

        /**
         * The mime type of a directory of items.
         */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.goevent.mobile_home_screen";

        /**
         * The mime type of a single item.
         */
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.goevent.mobile_home_screen";
    }


    /**
     * All constants for table Tags.
     */
    public static class Tag
    {
        /**
         * The content URI for this table.
         */
        public static final Uri CONTENT_URI = BASE_URI.buildUpon().appendPath("tag").build();

        /**
         * The mime type of a directory of items.
         */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.goevent.tag";

        /**
         * The mime type of a single item.
         */
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.goevent.tag";

    }

    /**
     * All constants for table Texts.
     */
    public static class Texts
    {
        /**
         * The content URI for this table.
         */
        public static final Uri CONTENT_URI = BASE_URI.buildUpon().appendPath("texts").build();

        /**
         * The mime type of a directory of items.
         */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.goevent.text";

        /**
         * The mime type of a single item.
         */
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.goevent.text";
    }

    /**
     * All constants for table Dates.
     */
    public static class Dates implements BaseColumns
    {
        /**
         * The content URI for this table.
         */
        public static final Uri CONTENT_URI = BASE_URI.buildUpon().appendPath("dates").build();

        /**
         * The mime type of a directory of items.
         */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.goevent.date";

        /**
         * The mime type of a single item.
         */
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.goevent.date";
    }


    /**
     * All constants for table Events.
     */
    public static class Events implements BaseColumns
    {
        /**
         * The content URI for this table.
         */
        public static final Uri CONTENT_URI = BASE_URI.buildUpon().appendPath("events").build();

        /**
         * The mime type of a directory of items.
         */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.goevent.event";

        /**
         * The mime type of a single item.
         */
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.goevent.event";
    }

    /**
     * All constants for table Venues.
     */
    public static class Venues implements BaseColumns
    {
        /**
         * The content URI for this table.
         */
        public static final Uri CONTENT_URI = BASE_URI.buildUpon().appendPath("venues").build();

        /**
         * The mime type of a directory of items.
         */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.goevent.venue";

        /**
         * The mime type of a single item.
         */
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.goevent.venue";
    }

    /**
     * All constants for table Artists.
     */
    public static class Artists implements BaseColumns
    {
        /**
         * The content URI for this table.
         */
        public static final Uri CONTENT_URI = BASE_URI.buildUpon().appendPath("artists").build();

        /**
         * The mime type of a directory of items.
         */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.goevent.artist";

        /**
         * The mime type of a single item.
         */
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.goevent.artist";

    }

    /**
     * All constants for table Shows.
     */
    public static class Shows implements BaseColumns
    {
        /**
         * The content URI for this table.
         */
        public static final Uri CONTENT_URI = BASE_URI.buildUpon().appendPath("shows").build();

        /**
         * The mime type of a directory of items.
         */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.goevent.play";

        /**
         * The mime type of a single item.
         */
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.goevent.play";
    }

    /**
     * All constants for table Performances.
     */
    public static class Performances implements BaseColumns
    {
        /**
         * The content URI for this table.
         */
        public static final Uri CONTENT_URI = BASE_URI.buildUpon().appendPath("performances").build();

        /**
         * The mime type of a directory of items.
         */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.goevent.cast";

        /**
         * The mime type of a single item.
         */
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.goevent.cast";
    }

}
