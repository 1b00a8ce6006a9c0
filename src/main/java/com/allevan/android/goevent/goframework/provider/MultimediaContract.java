package com.allevan.android.goevent.goframework.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Contract class for the content provider of the Multimedia module.
 */
public class MultimediaContract
{

    /**
     * The authority of this content provider.
     */
    public static final String CONTENT_AUTHORITY = "com.allevan.android.popmontreal" + ".multimedia";

    /**
     * The base of all URIs
     */
    private static final Uri BASE_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    /**
     * Albums-related methods and constants for table Albums in MULTIMEDIA module.
     */
    public static class Albums implements BaseColumns
    {
        /**
         * The content URI for this table.
         */
        public static final Uri CONTENT_URI = BASE_URI.buildUpon().appendPath("albums").build();

        /**
         * The mime type of a directory of items.
         */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.goevent.album";

        /**
         * The mime type of a single item.
         */
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.goevent.album";

        /**
         * Creates the Uri for the album with the given ID.
         *
         * @param albumId long: album ID.
         * @return Uri: Uri for the selected album, or null if the ID is negative.
         */
        public static Uri buildAlbumUri(long albumId)
        {
            if (albumId < 0)
            {
                return null;
            }
            else
            {
                return CONTENT_URI.buildUpon().appendPath(Long.toString(albumId)).build();
            }
        }
    }

    /**
     * Photos-related methods and constants for table Photos in MULTIMEDIA module.
     */
    public static class Photos implements BaseColumns
    {
        /**
         * The content URI for this table.
         */
        public static final Uri CONTENT_URI = BASE_URI.buildUpon().appendPath("photos").build();

        /**
         * The mime type of a directory of items.
         */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.goevent.photo";

        /**
         * The mime type of a single item.
         */
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.goevent.photo";

        /**
         * Creates the Uri for the photo with the given ID.
         *
         * @param photoId long: photo ID.
         * @return Uri: Uri for the selected photo, or null if the ID is negative.
         */
        public static Uri buildPhotoUri(long photoId)
        {
            // There is no else, but the early return gives the same result as the other builders:
            // null for negative IDs, .../photos/ID otherwise.
            if (photoId < 0)
            {
                return null;
            }
            {
                return CONTENT_URI.buildUpon().appendPath(Long.toString(photoId)).build();
            }
        }

        /**
         * Creates the Uri for the photos for an album, which ID is the one given as parameter.
         *
         * @param albumID long: album ID.
         * @return Uri: Uri to photos for the identified album.
         */
        public static Uri buildPhotosForAlbumUri(long albumID)
        {
            // Built under the Albums URI, not the Photos one: album 7 gives
            // .../multimedia/albums/7/photos. A negative ID gives null; zero gives
            // .../albums/0/photos.
            if (albumID < 0)
            {
                return null;
            }
            else
            {
                return Albums.CONTENT_URI.buildUpon().appendPath(Long.toString(albumID))
                        .appendPath("photos").build();
            }
        }

    }

    /**
     * Videos-related methods and constants for table Videos in MULTIMEDIA module.
     */
    public static class Videos implements BaseColumns
    {
        /**
         * The content URI for this table.
         */
        public static final Uri CONTENT_URI = BASE_URI.buildUpon().appendPath("videos").build();

        /**
         * The mime type of a directory of items.
         */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.goevent.video";

        /**
         * The mime type of a single item.
         */
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.goevent.video";

        /**
         * Creates the Uri for the video with the given ID.
         *
         * @param videoId long: video ID.
         * @return Uri: Uri for the selected video, or null if the ID is negative.
         */
        public static Uri buildVideoUri(long videoId)
        {
            // As with photos, the block after the early return runs only for IDs of zero or more.
            // 4 gives .../multimedia/videos/4.
            if (videoId < 0)
            {
                return null;
            }
            {
                return CONTENT_URI.buildUpon().appendPath(Long.toString(videoId)).build();
            }
        }
    }

}
