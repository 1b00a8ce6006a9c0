/*
 * Builds the remote URLs and URL templates the app calls. Each root host is chosen once, when the
 * class is first loaded, by Build.isServerProductionMode(): production hosts when it returns true,
 * preprod hosts otherwise. Because the fields are static finals, the choice then holds for the
 * rest of the process. Most public constants are String.format templates, where %d takes an
 * integer and %s a string, filled in the order they appear.
 */
package com.allevan.android.goevent.goframework.util;

@SuppressWarnings("WeakerAccess")
public class GOWebServiceUtils {

    private static final String S3_ROOT = Build.isServerProductionMode() ?
            "https://files.eventapp.example/" :
            "https://preprod-files.eventapp.example/";

    private static final String S3_PROJECT_BASE = S3_ROOT + "popmontreal/2019/";

    public static final String OTA_HOST = S3_PROJECT_BASE + "latest/";
    public static final String OTA_PATH_FILE_VERSION = OTA_HOST + "version";
    /**
     * A regular expression, not a file name. It matches the names the format below produces:
     * String.format(OTA_FILE_SCHEDULE_SQLIT_FORMAT, 12) gives "schedule_12.sqlite", which this
     * pattern accepts.
     */
    public static final String OTA_FILE_SCHEDULE_SQLITE = "schedule_\\d+.sqlite";
    public static final String OTA_FILE_SCHEDULE_SQLIT_FORMAT = "schedule_%d.sqlite";
    public static final String OTA_PATH_FILE_SCHEDULE_ZIP = OTA_HOST + "schedule.zip";
    public static final String OTA_PATH_FILE_DATA_ZIP_FORMAT = OTA_HOST + "data-v%d.zip";

    public static final String TEASER_HOST = S3_PROJECT_BASE;
    public static final String MAP_HOST = S3_PROJECT_BASE + "maps/";
    public static final String MAP_PATH_FILE_DATA_ZIP_FORMAT = MAP_HOST + "map-%d.zip";

    public static final String PUSH_BASE_ROOT = Build.isServerProductionMode() ?
            "https://api2.eventapp.example/" :
            "https://preprod-api2.eventapp.example/";

    public static final String PUSH_API_BASE_PATH = PUSH_BASE_ROOT + "alerts/android/";
    public static final String PUSH_API_REGISTER_PATH = PUSH_API_BASE_PATH + "register.php";
    public static final String PUSH_API_UNREGISTER_PATH = PUSH_API_BASE_PATH + "unregister.php";

    public static final int PICTURE_TITLE_MAX_LENGTH = 200;

    public static final int PICTURE_AUTHOR_MAX_LENGTH = 50;

    private static final String API1_ROOT = Build.isServerProductionMode() ?
            "https://api1.eventapp.example/" :
            "https://preprod-api1.eventapp.example/";

    private static final String PHOTOS_BASE = API1_ROOT + "photos/popmontreal-2019/";
    /**
     * Takes an integer language first, then a string. For example, (1, "abc") gives PHOTOS_BASE +
     * "list/lang-1/abc/". Passing a String for %d throws IllegalFormatConversionException.
     */
    public static final String PICTURE_PATH_GET_ALBUMS = PHOTOS_BASE + "list/lang-%d/%s/";
    /**
     * The argument order here is string album, integer language, then string, which differs from
     * PICTURE_PATH_GET_ALBUMS.
     */
    public static final String PICTURE_PATH_GET_ALBUM_PICTURES = PHOTOS_BASE + "album-%s/pictures/list/lang-%d/%s/";
    public static final String PICTURE_PATH_POST_ALBUM_PICTURE = PHOTOS_BASE + "album-%s/pictures/add/%s/";

    private static final String VIDEOS_BASE = API1_ROOT + "videos/popmontreal-2019/";
    public static final String VIDEOS_PATH_GET_VIDEOS = VIDEOS_BASE + "list/lang-%d/%s/";

    private static final String NEWSLETTERS_BASE = API1_ROOT + "newsletters/popmontreal-2019/";
    public static final String NEWSLETTER_PATH_ADD_EMAIL = NEWSLETTERS_BASE + "add/%s/";

    public static final String NEWS_BASE = API1_ROOT + "news/popmontreal-2019/rss/lang-%d/%s/";

    /**
     * The form segment "form-0" is fixed. Arguments are string, integer, string.
     */
    public static final String FORM_URL = API1_ROOT + "forms/%s/form-0/lang-%d/%s/";

    private static final String TWITTER_BASE = API1_ROOT + "twitter/popmontreal-2019/list/";
    /**
     * Both Twitter templates fix the limit at 30 in the path and take two string arguments.
     */
    public static final String TWITTER_USER_TIMELINE = TWITTER_BASE + "userId-%s/limit-30/%s/";
    public static final String TWITTER_SEARCH = TWITTER_BASE + "search-%s/limit-30/%s/";

    private static final String API3_ROOT = Build.isServerProductionMode() ?
            "https://api3.eventapp.example/" :
            "https://preprod-api3.eventapp.example/";

    /**
     * Has no trailing slash, so every path built on it starts with "/".
     */
    private static final String ACCOUNT_BASE = API3_ROOT + "account/popmontreal-2019";

    public static final String GC_ACCOUNT_LOGIN_BASE = ACCOUNT_BASE + "/user/";
    public static final String GC_ACCOUNT_FAVORITES_LIST = ACCOUNT_BASE + "/user-%s/favorites/list/";
    public static final String GC_ACCOUNT_FAVORITES_UPDATE = ACCOUNT_BASE + "/user-%s/favorites/update/";
    public static final String GC_ACCOUNT_FRIENDS_FAVORITES = ACCOUNT_BASE + "/user-%s/favorites/friends/";

    public static final String MR_BASE_URL = API3_ROOT + "musicrecommender/popmontreal-2019";
    /**
     * The user placeholder is %d here, so it needs an integral id, unlike the %s user in the
     * account templates above.
     */
    public static final String MR_FB_LIKES = MR_BASE_URL + "/user-%d/likes/";
    public static final String MR_USER_RECOMMENDATIONS = MR_BASE_URL + "/user-%d/recommendations/";
    public static final String MR_RECOMMENDATIONS = MR_BASE_URL + "/recommendations/";

    /**
     * The %s sits in the base, so FF_FRIENDS_LIST and FF_UPDATE_LOCATION inherit it and each need
     * one argument.
     */
    public static final String FF_BASE_URL = API3_ROOT + "friendfinder/popmontreal-2019/user/%s/";
    public static final String FF_FRIENDS_LIST = FF_BASE_URL + "friends/";
    public static final String FF_UPDATE_LOCATION = FF_BASE_URL + "location/";

    /**
     * The host is fixed and not switched by production mode. It takes two string arguments.
     */
    public static final String USER_STATE_ENDPOINT = "https://user-state.eventapp.example/%s/states/%s";

    private static final String SPOTIFY_BASE = API3_ROOT + "spotify/";
    public static final String SPOTIFY_TOKEN_SWAP_FORMAT = SPOTIFY_BASE + "swap/%s";
    public static final String SPOTIFY_TOKEN_REFRESH_FORMAT = SPOTIFY_BASE + "refresh/%s";

    /**
     * Serves both as a URL on its own and as the base for RATING_ADD_URL.
     */
    public static final String RATING_UPDATE_URL = API3_ROOT + "ratings/popmontreal-2019/";
    public static final String RATING_ADD_URL = RATING_UPDATE_URL + "add/";


    public static final String S3_IMAGES_BASE = Build.isServerProductionMode() ?
            "https://images.eventapp.example/" :
            "https://preprod-images.eventapp.example/";

    public static final String S3_IMAGES = S3_IMAGES_BASE + "popmontreal-2019/4461edf2/";
    public static final String S3_IMAGE_SCHEDULE = S3_IMAGES + "mobile/%s.jpg";

    /**
     * Outside production this resolves to the same host as API1_ROOT.
     */
    private static final String CDN_API1_ROOT = Build.isServerProductionMode() ?
            "https://cdn-api1.eventapp.example/" :
            "https://preprod-api1.eventapp.example/";

    private static final String ALERTS_BASE = CDN_API1_ROOT + "alerts/popmontreal-2019/";
    /**
     * Takes an integer language and then a string; the item template adds a leading string alert
     * id.
     */
    public static final String ALERT_PATH_GET_LIST = ALERTS_BASE + "list/lang-%d/%s/";
    public static final String ALERT_PATH_GET_ITEM = ALERTS_BASE + "alert-%s/lang-%d/%s/";
}
