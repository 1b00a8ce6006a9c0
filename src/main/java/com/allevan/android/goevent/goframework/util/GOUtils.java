/*
 * Holds the string keys the app reads and writes its stored values under, plus a two-way mapping
 * between integer content-type codes and their singular and plural names. The two static blocks
 * fill sorted sparse arrays once at class load. The four lookup methods read those arrays and
 * never change them. Most key getters return a fixed literal that ends in the same shared suffix,
 * so changing that suffix changes every such key together. A few keys have no suffix.
 */
package com.allevan.android.goevent.goframework.util;

import android.util.SparseArray;

import com.allevan.android.goevent.goframework.manager.GOTutorialManager;

@SuppressWarnings("WeakerAccess")
public class GOUtils {

    /**
     * Plain string names with no suffix, unlike most of the keys returned by the getters below.
     */
    public static final String JOURNEY = "journey";
    public static final String SHARED_PREFS = "goevent";
    public static final String BEACON_PREFS = "beacons";
    public static final String NOTIFICATION_PREFS = "notifications";

    /**
     * Integer codes for content kinds; an implementer reports one of them from getBaseType(). Code
     * 5 is not assigned, and UNDEFINED is never put in the lookup arrays, so neither 5 nor -1 has
     * a name.
     */
    public interface BaseType {
        int EVENT = 0;
        int SHOW = 1;
        int ARTIST = 2;
        int PERFORMANCE = 3;
        int VENUE = 4;
        int DATE = 6;
        int HTML = 7;
        int AD = 8;
        int UNDEFINED = -1;

        /**
         * Returns one of the codes above for the implementing object.
         */
        int getBaseType();
    }

    /**
     * Singular names, each paired with the BaseType code of the same constant name by the first
     * static block.
     */
    public interface Name {
        String EVENT = "event";
        String SHOW = "show";
        String ARTIST = "artist";
        String PERFORMANCE = "performance";
        String VENUE = "venue";
        String DATE = "date";
        String HTML = "html";
        String AD = "ad";
    }

    /**
     * Plural names, paired with BaseType codes by the second static block in the same way as the
     * singular names.
     */
    public interface PluralName {
        String EVENT = "events";
        String SHOW = "shows";
        String ARTIST = "artists";
        String PERFORMANCE = "performances";
        String VENUE = "venues";
        String DATE = "dates";
        String HTML = "htmls";
        String AD = "ads";
    }

    /**
     * SparseArray keeps its keys sorted, so the keyAt/valueAt scans below visit codes in ascending
     * order; each code has a name of its own, so a name gives back its code.
     */
    private static SparseArray<String> typeNames = new SparseArray<>();

    static {
        // Static initializers run in textual order, so typeNames already holds an empty array
        // here; moving this block above the field declaration would write into a null reference.
        typeNames.put(BaseType.EVENT, Name.EVENT);
        typeNames.put(BaseType.SHOW, Name.SHOW);
        typeNames.put(BaseType.ARTIST, Name.ARTIST);
        typeNames.put(BaseType.PERFORMANCE, Name.PERFORMANCE);
        typeNames.put(BaseType.VENUE, Name.VENUE);
        typeNames.put(BaseType.DATE, Name.DATE);
        typeNames.put(BaseType.HTML, Name.HTML);
        typeNames.put(BaseType.AD, Name.AD);
    }

    /**
     * Has the same keys as typeNames, so a code has a singular name exactly when it has a plural
     * one.
     */
    private static SparseArray<String> pluralTypeNames = new SparseArray<>();

    static {
        // Depends on pluralTypeNames being created first, for the same textual-order reason as the
        // block above.
        pluralTypeNames.put(BaseType.EVENT, PluralName.EVENT);
        pluralTypeNames.put(BaseType.SHOW, PluralName.SHOW);
        pluralTypeNames.put(BaseType.ARTIST, PluralName.ARTIST);
        pluralTypeNames.put(BaseType.PERFORMANCE, PluralName.PERFORMANCE);
        pluralTypeNames.put(BaseType.VENUE, PluralName.VENUE);
        pluralTypeNames.put(BaseType.DATE, PluralName.DATE);
        pluralTypeNames.put(BaseType.HTML, PluralName.HTML);
        pluralTypeNames.put(BaseType.AD, PluralName.AD);
    }

    /**
     * The key is built from tutorialType.toString(), so renaming a tutorial type changes its key
     * and hides any value stored under the old one. A null type throws NullPointerException.
     */
    public static String getTutorialKey(GOTutorialManager.Type tutorialType) {
        return "tutorial_displayed_" + tutorialType.toString() + "_popmontreal-2019";
    }

    /**
     * A linear scan over eight entries. Calling equals on the stored value means a null typeName
     * matches nothing instead of throwing. Example: "venue" returns 4.
     */
    public static int getTypeForName(String typeName) {
        int typeCount = typeNames.size();
        for (int i = 0; i < typeCount; i++) {
            if (typeNames.valueAt(i).equals(typeName)) {
                return typeNames.keyAt(i);
            }
        }

        // Unknown and null names fall back to EVENT (0), so a caller cannot tell "event" apart
        // from a name that is not listed.
        return BaseType.EVENT;
    }

    /**
     * Works like getTypeForName but over the plural names. Example: "shows" returns 1.
     */
    public static int getTypeForPluralName(String pluralName) {
        int typeCount = pluralTypeNames.size();
        for (int i = 0; i < typeCount; i++) {
            if (pluralTypeNames.valueAt(i).equals(pluralName)) {
                return pluralTypeNames.keyAt(i);
            }
        }

        // An unlisted plural such as "event" (singular) also gives EVENT, not UNDEFINED.
        return BaseType.EVENT;
    }

    /**
     * SparseArray.get returns null for a missing key, so 5 and UNDEFINED (-1) both give null and
     * callers must check for it.
     */
    public static String getNameForType(int type) {
        return typeNames.get(type);
    }

    /**
     * Returns null for the same codes as getNameForType.
     */
    public static String getPluralNameForType(int type) {
        return pluralTypeNames.get(type);
    }

    /**
     * Each getter below returns a constant literal. A value must be read with the same getter it
     * was written with, because the returned string is the whole key.
     */
    public static String getAlertTimeKey() {
        return "alert_time_before_popmontreal-2019";
    }

    public static String getApplicationVersionKey() {
        return "application_version_popmontreal-2019";
    }

    public static String getAudioQuizBestScore() {
        return "audio_quiz_best_score_popmontreal-2019";
    }

    public static String getBluetoothActivatedKey() {
        return "bluetooth_activated_popmontreal-2019";
    }

    public static String getBluetoothIsSetKey() {
        return "bluetooth_is_set_popmontreal-2019";
    }

    public static String getCameraIsSetKey() {
        return "photo_permission_is_set_popmontreal-2019";
    }

    public static String getCameraPermissionKey() {
        return "photo_permission_popmontreal-2019";
    }

    public static String getColocatorDisable() {
        return "colocatorDisable_popmontreal-2019";
    }

    public static String getConsent() {
        return "consent_popmontreal-2019";
    }

    public static String getDeezer() {
        return "deezer_popmontreal-2019";
    }

    public static String getDeezerPopupShown() {
        return "deezer_popup_shown_popmontreal-2019";
    }

    public static String getDeezerVipLoungeFormCompleted() {
        return "deezerVipLoungeFormCompleted_popmontreal-2019";
    }

    public static String getDeviceId() {
        return "device_id_popmontreal-2019";
    }

    public static String getFacebookPrefId() {
        return "facebook_popmontreal-2019";
    }

    public static String getFanjourneySubscribeKey() {
        return "fanjourney_subscribe_popmontreal-2019";
    }

    public static String getFavoriteKey() {
        return "favorites_popmontreal-2019";
    }

    public static String getFbPlacesOnMapKey() {
        return "fb_places_first_time_popmontreal-2019";
    }

    public static String getFirstFavoriteAnimationPerformed() {
        return "favorite_reminder_animation_performed_popmontreal-2019";
    }

    public static String getFiendsFavoritePrefsKey() {
        return "friends_favorites_prefs_key_popmontreal-2019";
    }

    public static String getFriendsFinderMaxFiendsOnMapKey() {
        return "friends_finder_max_friends_on_map_popmontreal-2019";
    }

    public static String getFriendsFinderOnboardingStageKey() {
        return "friends_finder_onboarding_stage_popmontreal-2019";
    }

    public static String getFriendsFinderSharingActivated() {
        return "friends_finder_sharing_activated_popmontreal-2019";
    }

    public static String getGcUser() {
        return "gc_user_popmontreal-2019";
    }

    public static String getGcUserIdKey() {
        // Has no suffix, so it differs from the key returned by getGcUser beyond the trailing
        // "_id".
        return "gc_user_id";
    }

    public static String getJourneyEventsKey() {
        return "journey_events_popmontreal-2019";
    }

    public static String getJourneyIsEnabledKey() {
        return "journey_is_enabled_popmontreal-2019";
    }

    public static String getJourneyIsRunningKey() {
        return "journey_is_running_popmontreal-2019";
    }

    public static String getJourneyShowsIds() {
        return "journey_shows_popmontreal-2019";
    }

    public static String getJourneyShowsRemovedKey() {
        return "journey_shows_removed_popmontreal-2019";
    }

    public static String getLanguage() {
        return "language_popmontreal-2019";
    }

    public static String getLocationIsSetKey() {
        return "location_permission_is_set_popmontreal-2019";
    }

    public static String getLocationNeverAskAgain() {
        // Has no suffix, unlike getLocationPermissionKey and getLocationIsSetKey.
        return "location_never_ask_again";
    }

    public static String getLocationPermissionKey() {
        return "location_permission_popmontreal-2019";
    }

    public static String getMapPersonalMarkersKey() {
        return "map_personal_markers_popmontreal-2019";
    }

    public static String getMapSearchResultIdKey() {
        return "map_search_result_id_popmontreal-2019";
    }

    public static String getMapSearchResultTypeKey() {
        return "map_search_result_type_popmontreal-2019";
    }

    public static String getMessagingPrefs() {
        return "gcm_popmontreal-2019";
    }

    /**
     * The five messaging keys from here to getMessagingUnregisteringBackoffKey carry no suffix.
     */
    public static String getMessagingRegisteringBackoffKey() {
        return "registering_backoff";
    }

    public static String getMessagingRegistrationIdKey() {
        return "registration_id";
    }

    public static String getMessagingRegistrationLangKey() {
        return "registration_lang";
    }

    public static String getMessagingRegistrationStateKey() {
        // Returns "state", which collides with nothing only while getStartingStateKey keeps its
        // suffix. Without the suffix the two keys would share one stored value.
        return "state";
    }

    public static String getMessagingUnregisteringBackoffKey() {
        return "unregistering_backoff";
    }

    public static String getMetricsFacebookIdKey() {
        return "metrics_facebook_id_popmontreal-2019";
    }

    public static String getMetricsFacebookIdentityTimeKey() {
        return "metrics_facebook_identity_time_popmontreal-2019";
    }

    public static String getMetricsKey() {
        return "metrics_popmontreal-2019";
    }

    public static String getMusicRecommenderHasBeenUsed() {
        return "music_recommender_has_been_used_popmontreal-2019";
    }

    public static String getMusicRecommenderHasResults() {
        return "music_recommender_has_results_popmontreal-2019";
    }

    public static String getNewBasicMetrics() {
        return "new_basic_metrics_popmontreal-2019";
    }

    public static String getNewPushMetrics() {
        return "new_push_metrics_popmontreal-2019";
    }

    public static String getNotifcationIsSetKey() {
        return "notification_is_set_popmontreal-2019";
    }

    public static String getNotification() {
        return "notification_popmontreal-2019";
    }

    public static String getNotificationPermissionKey() {
        return "notification_permission_popmontreal-2019";
    }

    public static String getNotificationSound() {
        return "notification_sound_popmontreal-2019";
    }

    public static String getNotificationVibration() {
        return "notification_vibration_popmontreal-2019";
    }

    public static String getOnBoardingIsFinishedKey() {
        return "onboarding_is_finished_popmontreal-2019";
    }

    public static String getPrivacyAcceptedKey() {
        return "privacy_accepted_popmontreal-2019";
    }

    public static String getPushTargetKey() {
        return "pushTarget_popmontreal-2019";
    }

    public static String getRatingsKey() {
        return "rating_popmontreal-2019";
    }

    public static String getRootStateKey() {
        return "root_state_popmontreal-2019";
    }

    public static String getShareFavoritesKey() {
        return "share_favorites_popmontreal-2019";
    }

    public static String getSound() {
        return "sound_popmontreal-2019";
    }

    public static String getSpotifyAccessToken() {
        return "spotifyAccessToken_popmontreal-2019";
    }

    public static String getSpotifyClientAccessToken() {
        return "spotifyClientAccessToken_popmontreal-2019";
    }

    public static String getSpotifyClientTokenExpiration() {
        return "spotifyClientTokenExpiration_popmontreal-2019";
    }

    public static String getSpotifyIsPremium() {
        return "spotifyIsPremium_popmontreal-2019";
    }

    public static String getSpotifyRefreshToken() {
        return "spotifyRefreshToken_popmontreal-2019";
    }

    public static String getSpotifyTokenExpiration() {
        return "spotifyTokenExpiration_popmontreal-2019";
    }

    public static String getStartingStateKey() {
        return "state_popmontreal-2019";
    }

    public static String getTeaserKey() {
        return "teaser_displayed_popmontreal-2019";
    }

    public static String getTermOfUseKey() {
        return "termsofuse_popmontreal-2019";
    }

    public static String getBatteryLastAlertDate() {
        return "last_alert_date_popmontreal-2019";
    }
}
