package com.allevan.android.goevent.goframework.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Contract class file for the content provider of the User Data module.
 */
public class UserDataContract
{
    /**
     * The authority of this content provider.
     */
    public static final String CONTENT_AUTHORITY = "com.allevan.android.popmontreal" + ".userdata";

    /**
     * The base of all URIs
     */
    private static final Uri BASE_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    /**
     * Favorites actions-related methods and constants for table favorite_actions in USER DATA module.
     */
    public static class FavoriteActions implements BaseColumns
    {
        /**
         * The content URI for this table.
         */
        public static final Uri CONTENT_URI = BASE_URI.buildUpon().appendPath("favorite_actions").build();

        /**
         * The mime type of a directory of items.
         */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.goevent.favoriteactions";

        public static Uri buildFavoritesUri(long entityId)
        {
            if (entityId > 0)
            {
                return CONTENT_URI.buildUpon().appendPath(Long.toString(entityId)).build();
            }

            return null;
        }
    }

    /**
     * Markers-related methods and constants for table markers in USER DATA module.
     */
    public static class Markers implements BaseColumns
    {
        /**
         * The content URI for this table.
         */
        public static final Uri CONTENT_URI = BASE_URI.buildUpon().appendPath("markers").build();

        /**
         * The mime type of a directory of items.
         */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.goevent.marker";

        /**
         * The mime type of a single item.
         */
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/marker";

        /**
         * Only positive IDs are accepted; 0 gives null. 3 gives .../userdata/markers/3.
         */
        public static Uri buildMarkerUri(long markerId)
        {
            if (markerId > 0)
            {
                return CONTENT_URI.buildUpon().appendPath(Long.toString(markerId)).build();
            }

            return null;
        }

    }

    /**
     * Recommendations-related methods and constants for table recommendations in USER DATA module.
     */
    public static class Recommendations
    {
        /**
         * The content URI for this table.
         */
        public static final Uri CONTENT_URI = BASE_URI.buildUpon().appendPath("recommendations").build();

        /**
         * The mime type of a directory of items.
         */
        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/vnd.goevent.recommendations";

        /**
         * Only positive event IDs build a URI; 0 or less gives null. 42 gives
         * .../userdata/recommendations/42.
         */
        public static Uri buildRecommendationsUri(long eventId)
        {
            if (eventId > 0)
            {
                return CONTENT_URI.buildUpon().appendPath(Long.toString(eventId)).build();
            }

            return null;
        }


    }


    /**
     * Recommendations_froms-related methods and constants for table recommendations_froms in USER DATA module.
     */
    public static class RecommendationsFroms implements BaseColumns
    {
        /**
         * The content URI for this table.
         */
        public static final Uri CONTENT_URI = BASE_URI.buildUpon().appendPath("recommendationsfroms").build();

        /**
         * The mime type of a directory of items.
         */
        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/vnd.goevent.recommendationsfroms";

        /**
         * This has the same name and rule as Recommendations.buildRecommendationsUri, but it
         * builds under recommendationsfroms, so the class qualifier picks the table. 42 gives
         * .../userdata/recommendationsfroms/42.
         */
        public static Uri buildRecommendationsUri(long eventId)
        {
            if (eventId > 0)
            {
                return CONTENT_URI.buildUpon().appendPath(Long.toString(eventId)).build();
            }

            return null;
        }
    }
}
