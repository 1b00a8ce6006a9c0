package com.allevan.android.goevent.goframework.provider;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Defines the Content Provider contract for feeds.
 */
public class FeedContract
{
    /**
     * The authority of this content provider.
     */
    public static final String CONTENT_AUTHORITY = "com.allevan.android.popmontreal" + ".feed";

    /**
     * The base of all URIs
     */
    private static final Uri BASE_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    /**
     * RSS-related methods and constants for table rss in FEED module.
     */
    public static class Rss implements BaseColumns
    {
        /**
         * The content URI for this table.
         */
        public static final Uri CONTENT_URI = BASE_URI.buildUpon().appendPath("rss").build();

        /**
         * The mime type of a directory of items.
         */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.goevent.rss";

        /**
         * The mime type of a single item.
         */
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/rss";

        public static Uri buildRssUri(long rssId)
        {
            if (rssId < 0)
            {
                return null;
            }
            else
            {
                return ContentUris.withAppendedId(CONTENT_URI, rssId);
            }
        }

        /**
         * Appends to the RSS URI the type of entities requested.
         *
         * @param type Int: type of requested entities.
         * @return Uri: built Uri.
         */
        public static Uri buildRssUriForType(int type)
        {
            // The type becomes a path segment after rss_type: 2 gives .../feed/rss/rss_type/2. No
            // range check is made, so -1 gives .../rss_type/-1.
            return CONTENT_URI.buildUpon().appendPath("rss_type").
                    appendPath(Integer.toString(type)).
                    build();
        }

    }

    /**
     * Tweets-related methods and constants for table tweets in FEED module.
     */
    public static class Tweets implements BaseColumns
    {
        /**
         * The content URI for this table.
         */
        public static final Uri CONTENT_URI = BASE_URI.buildUpon().appendPath("tweets").build();

        /**
         * The mime type of a directory of items.
         */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.goevent.twitter";

        /**
         * Same rule as buildRssUri: a negative ID gives null and zero is allowed. 9 gives
         * .../feed/tweets/9.
         */
        public static Uri buildTweetUri(long tweetId)
        {
            if (tweetId < 0)
            {
                return null;
            }
            else
            {
                return ContentUris.withAppendedId(CONTENT_URI, tweetId);
            }
        }
    }
}
