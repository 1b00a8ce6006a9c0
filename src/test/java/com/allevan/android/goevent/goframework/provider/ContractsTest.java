/*
 * Pins the content URIs and MIME types built by the provider contracts. Each contract adds its own
 * suffix to one authority base, then a table path and, where given, an id. The tests also pin
 * which ids each builder refuses with null.
 */
package com.allevan.android.goevent.goframework.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContractsTest
{
    private static final String BASE = "content://com.allevan.android.popmontreal";

    @Test
    public void feedUris()
    {
        assertEquals(BASE + ".feed/rss/0", FeedContract.Rss.buildRssUri(0).toString());
        // Feed builders accept 0 and refuse negative ids.
        assertNull(FeedContract.Rss.buildRssUri(-1));
        // A lookup by type goes through an rss_type segment instead of the plain id.
        assertEquals(BASE + ".feed/rss/rss_type/2", FeedContract.Rss.buildRssUriForType(2).toString());
        assertEquals(BASE + ".feed/tweets/9", FeedContract.Tweets.buildTweetUri(9).toString());
        assertNull(FeedContract.Tweets.buildTweetUri(-9));
    }

    @Test
    public void multimediaUris()
    {
        assertEquals(BASE + ".multimedia/albums/7", MultimediaContract.Albums.buildAlbumUri(7).toString());
        assertEquals(BASE + ".multimedia/photos/0", MultimediaContract.Photos.buildPhotoUri(0).toString());
        // Photos of one album are nested under that album's path, not under the photos table.
        assertEquals(BASE + ".multimedia/albums/7/photos", MultimediaContract.Photos.buildPhotosForAlbumUri(7).toString());
        assertEquals(BASE + ".multimedia/videos/4", MultimediaContract.Videos.buildVideoUri(4).toString());
        // Every multimedia builder gives null for -1, including the album-photos one.
        assertNull(MultimediaContract.Albums.buildAlbumUri(-1));
        assertNull(MultimediaContract.Photos.buildPhotoUri(-1));
        assertNull(MultimediaContract.Photos.buildPhotosForAlbumUri(-1));
        assertNull(MultimediaContract.Videos.buildVideoUri(-1));
    }

    @Test
    public void userDataUrisTakeOnlyPositiveIds()
    {
        // Unlike the feed and multimedia builders, these also refuse 0, so only ids of 1 or more
        // give a URI.
        assertEquals(BASE + ".userdata/favorite_actions/1", UserDataContract.FavoriteActions.buildFavoritesUri(1).toString());
        assertEquals(BASE + ".userdata/markers/3", UserDataContract.Markers.buildMarkerUri(3).toString());
        assertEquals(BASE + ".userdata/recommendations/42", UserDataContract.Recommendations.buildRecommendationsUri(42).toString());
        // RecommendationsFroms reuses the method name buildRecommendationsUri but has its own path
        // segment.
        assertEquals(BASE + ".userdata/recommendationsfroms/42", UserDataContract.RecommendationsFroms.buildRecommendationsUri(42).toString());
        assertNull(UserDataContract.FavoriteActions.buildFavoritesUri(0));
        assertNull(UserDataContract.Markers.buildMarkerUri(0));
        assertNull(UserDataContract.Recommendations.buildRecommendationsUri(0));
        assertNull(UserDataContract.RecommendationsFroms.buildRecommendationsUri(0));
    }

    @Test
    public void scheduleTables()
    {
        assertEquals(BASE + ".schedule/app_config", ScheduleContract.AppConfig.CONTENT_URI.toString());
        assertEquals(BASE + ".schedule/events", ScheduleContract.Events.CONTENT_URI.toString());
        assertEquals(BASE + ".schedule/shows", ScheduleContract.Shows.CONTENT_URI.toString());
        // A table's MIME type follows Android's vnd.android.cursor.dir form, and a single row's
        // type follows the cursor.item form.
        assertEquals("vnd.android.cursor.dir/vnd.goevent.play", ScheduleContract.Shows.CONTENT_TYPE);
        assertEquals(BASE + ".schedule/performances", ScheduleContract.Performances.CONTENT_URI.toString());
        assertEquals("vnd.android.cursor.item/vnd.goevent.cast", ScheduleContract.Performances.CONTENT_ITEM_TYPE);
    }
}
