/*
 * Static accessors over one private SharedPreferences file. It stores the token and user id, push
 * settings, onboarding and popup flags, search history, playback options, and objects serialized
 * to JSON with Gson. Each getter opens the file by name and reads one key with a fixed default.
 * Each setter writes a single key and commits synchronously, so the value is on disk when the call
 * returns. Nothing is cached, so calls need only a Context and may come in any order.
 */
package com.sylenex.shop_commander.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.sylenex.shop_commander.reply.MemberInformationData;
import com.sylenex.shop_commander.reply.WebSocketToken;
import com.google.gson.Gson;

import java.util.HashSet;
import java.util.Set;

public class UserPreferences {
    private static final String PREFERENCES_NAME_USER = "com.sylenex.shop_commander.UserPreferencesName";
    private static final String KEY_FIRST_LAUNCH = "com.sylenex.shop_commander.FirstLaunchKey";
    private static final String KEY_TOKEN = "com.sylenex.shop_commander.TokenKey";
    private static final String KEY_MEMBER_INFORMATION = "com.sylenex.shop_commander.MemberInformationKey";
    private static final String KEY_SHOULD_SHOW_MESSAGE_POPUP = "com.sylenex.shop_commander.ShouldShowMessagePopupKey";
    private static final String KEY_SHOULD_SHOW_FIRST_TIPS = "com.sylenex.shop_commander.ShouldShowFirstTipsKey";
    private static final String KEY_LAST_VERSION_CODE = "com.sylenex.shop_commander.LastVersionCodeKey";
    private static final String KEY_WAS_MESSAGE_GUIDE_SHOWN = "com.sylenex.shop_commander.WasMessageGuideShownKey";
    /**
     * Unlike every other key, this one has no package prefix. Renaming it would orphan the search
     * history already stored.
     */
    private static final String KEY_KEYWORDS = "KeywordsKey";
    private static final String KEY_USER_AGREED_PROTOCOL_AND_PRIVACY = "com.sylenex.shop_commander.UserAgreedProtocolAndPrivacyKey";
    private static final String KEY_USERID = "com.sylenex.shop_commander.UserId";
    private static final String KEY_AUTHORIZED = "com.sylenex.shop_commander.AuthorizedKey";
    private static final String KEY_WEB_SOCKET_USER_TOKEN = "com.sylenex.shop_commander.WebSocketUserToken";
    private static final String KEY_MOB_PUSH_ENABLED = "com.sylenex.shop_commander.MobPushEnabledKey";
    private static final String KEY_MOB_PUSH_ALIAS = "com.sylenex.shop_commander.MobPushAliasKey";
    private static final String KEY_MOB_PUSH_TAG = "com.sylenex.shop_commander.MobPushTagKey";
    private static final String KEY_PLAY_ON_BACKGROUND = "com.sylenex.shop_commander.play_on_background";
    private static final String KEY_FIRST_PLAYBACK = "com.sylenex.shop_commander.first_playback";

    public static void setFirstLaunch(Context context, boolean isFirstLaunch) {
        getUserPreferencesEditor(context).putBoolean(KEY_FIRST_LAUNCH, isFirstLaunch).commit();
    }

    public static boolean isFirstLaunch(Context context) {
        // Defaults to true, so a fresh install counts as a first launch until
        // setFirstLaunch(false) is called.
        return getSharedPreferences(context).getBoolean(KEY_FIRST_LAUNCH, true);
    }

    public static void saveSearchHistory(Context context, String keyword) {
        // copy, since the set returned by SharedPreferences must not be modified
        Set<String> keywords = new HashSet<>(getSearchHistory(context));
        // Set semantics drop duplicates: saving the same keyword twice stores it once, and neither
        // order nor a size limit is kept.
        keywords.add(keyword);
        getUserPreferencesEditor(context).putStringSet(KEY_KEYWORDS, keywords).commit();
    }

    public static Set<String> getSearchHistory(Context context) {
        // When history exists this returns the stored set, which callers must not modify. When
        // none exists it returns a new empty set.
        return getSharedPreferences(context).getStringSet(KEY_KEYWORDS, new HashSet<>());
    }

    public static void clearSearchHistory(Context context) {
        // Writes an empty set instead of removing the key; reads get an empty set either way.
        getUserPreferencesEditor(context).putStringSet(KEY_KEYWORDS, new HashSet<>()).commit();
    }

    public static void setToken(Context context, String token) {
        getUserPreferencesEditor(context).putString(KEY_TOKEN, token).commit();
    }

    public static String getToken(Context context) {
        // Null when no token was ever stored or after setRemoveToken removed it.
        return getSharedPreferences(context).getString(KEY_TOKEN, null);
    }

    public static void setUserId(Context context, int userId) {
        getUserPreferencesEditor(context).putInt(KEY_USERID, userId).commit();
    }

    public static int getUserId(Context context) {
        // Defaults to 1 when no id was saved, so a caller cannot tell an unset id from a stored 1.
        return getSharedPreferences(context).getInt(KEY_USERID, 1);
    }

    public static void setMobPushAlias(Context context, @Nullable String alias) {
        // A null alias falls back to the package name, matching the getter's default, so the
        // stored alias is never null.
        if (null == alias) {
            alias = context.getPackageName();
        }
        getUserPreferencesEditor(context).putString(KEY_MOB_PUSH_ALIAS, alias).commit();
    }

    public static String getMobPushAlias(Context context) {
        return getSharedPreferences(context).getString(KEY_MOB_PUSH_ALIAS, context.getPackageName());
    }

    public static String getMobPushTag(Context context) {
        // This class never writes the tag key, so the package name default is returned unless
        // another writer sets it.
        return getSharedPreferences(context).getString(KEY_MOB_PUSH_TAG, context.getPackageName());
    }

    public static void setMobPushEnabled(Context context, boolean enabled) {
        getUserPreferencesEditor(context).putBoolean(KEY_MOB_PUSH_ENABLED, enabled).commit();
    }

    public static boolean isMobPushEnabled(Context context) {
        // Push counts as enabled until it is explicitly turned off.
        return getSharedPreferences(context).getBoolean(KEY_MOB_PUSH_ENABLED, true);
    }

    public static void setMemberInformation(Context context, @Nullable String memberInformationSerialization) {
        // Storing null acts like removing the key, so getMemberInformation then returns null, the
        // same as for an absent value.
        getUserPreferencesEditor(context).putString(KEY_MEMBER_INFORMATION, memberInformationSerialization).commit();
    }

    public static String getMemberInformation(Context context) {
        return getSharedPreferences(context).getString(KEY_MEMBER_INFORMATION, null);
    }

    public static MemberInformationData getMemberInformationData(Context context) {
        final String memberInformationSerialization = getMemberInformation(context);
        // Gson returns null for null input, so with nothing stored this returns null instead of
        // throwing. Malformed JSON, however, makes Gson throw.
        return new Gson().fromJson(memberInformationSerialization, MemberInformationData.class);
    }

    public static void setMessageGuideShown(Context context, boolean wasMessageGuideShown) {
        getUserPreferencesEditor(context).putBoolean(KEY_WAS_MESSAGE_GUIDE_SHOWN, wasMessageGuideShown).commit();
    }

    public static boolean wasMessageGuideShown(Context context) {
        // Defaults to false until the guide is marked as shown.
        return getSharedPreferences(context).getBoolean(KEY_WAS_MESSAGE_GUIDE_SHOWN, false);
    }

    public static void setShouldShowMessagePopup(Context context, boolean shouldShowMessagePopup) {
        getUserPreferencesEditor(context).putBoolean(KEY_SHOULD_SHOW_MESSAGE_POPUP, shouldShowMessagePopup).commit();
    }

    public static boolean shouldShowMessagePopup(Context context) {
        // Defaults to false, unlike the tips flag below, so the popup appears only after something
        // enables it.
        return getSharedPreferences(context).getBoolean(KEY_SHOULD_SHOW_MESSAGE_POPUP, false);
    }

    public static void setShouldShowFirstTips(Context context, boolean shouldShowFirstTips) {
        getUserPreferencesEditor(context).putBoolean(KEY_SHOULD_SHOW_FIRST_TIPS, shouldShowFirstTips).commit();
    }

    public static boolean shouldShowFirstTips(Context context) {
        // Defaults to true, so first-run tips show until they are turned off.
        return getSharedPreferences(context).getBoolean(KEY_SHOULD_SHOW_FIRST_TIPS, true);
    }

    public static void setAuthorized(Context context, boolean authorized) {
        getUserPreferencesEditor(context).putBoolean(KEY_AUTHORIZED, authorized).commit();
    }

    public static boolean wasAuthorized(Context context) {
        // Defaults to false, so nothing counts as authorized until setAuthorized(true) is stored.
        return getSharedPreferences(context).getBoolean(KEY_AUTHORIZED, false);
    }

    /**
     * 判断移动端是否更新
     *
     * @param context Context
     * @return true 更新 false 未更新
     */
    public static boolean shouldShowHomePopup(Context context) {
        // This value and the one in setLastVersionCodeToCurrent must be equal. Otherwise the
        // stored code never matches here and the popup shows on every call.
        int currentVersionCode = 229;
        // Fresh install example: the stored 0 differs from 229, so the first call stores 229 and
        // returns true. Every later call finds 229 and returns false.
        if (getLastVersionCode(context) != currentVersionCode) {
            setLastVersionCodeToCurrent(context);
            return true;
        } else {
            return false;
        }
    }

    private static int getLastVersionCode(Context context) {
        // A default of 0 ensures that a fresh install differs from the current code.
        return getSharedPreferences(context).getInt(KEY_LAST_VERSION_CODE, 0);
    }

    private static void setLastVersionCodeToCurrent(Context context) {
        int currentVersionCode = 229;
        getUserPreferencesEditor(context).putInt(KEY_LAST_VERSION_CODE, currentVersionCode).commit();
    }

    public static void setUserAgreedProtocolAndPrivacy(Context context, boolean agreed) {
        getUserPreferencesEditor(context).putBoolean(KEY_USER_AGREED_PROTOCOL_AND_PRIVACY, agreed).commit();
    }

    public static boolean isUserAgreedProtocolAndPrivacy(Context context) {
        // Defaults to false, so agreement must be recorded explicitly before it counts.
        return getSharedPreferences(context).getBoolean(KEY_USER_AGREED_PROTOCOL_AND_PRIVACY, false);
    }

    public static void setWebSocketUserToken(Context context, WebSocketToken webSocketToken) {
        // Gson turns a null token into the text null, which the getter parses back to null and
        // therefore rejects.
        getUserPreferencesEditor(context).putString(KEY_WEB_SOCKET_USER_TOKEN, new Gson().toJson(webSocketToken)).commit();
    }

    public static WebSocketToken getWebSocketUserToken(Context context) throws WebSocketToken.InvalidTokenException {
        String webScoketUserTokenJson = getSharedPreferences(context).getString(KEY_WEB_SOCKET_USER_TOKEN, null);
        // A missing key and a stored null both end as a null object here, and that is reported as
        // an InvalidTokenException instead of being returned.
        WebSocketToken webSocketToken = new Gson().fromJson(webScoketUserTokenJson, WebSocketToken.class);
        if (null == webSocketToken) {
            throw new WebSocketToken.InvalidTokenException("WebSocket token is null");
        }
        return webSocketToken;
    }

    public static boolean isFirstPlayback(Context context) {
        // Both playback flags default to true when unset.
        return getSharedPreferences(context).getBoolean(KEY_FIRST_PLAYBACK, true);
    }

    public static void setFirstPlayback(Context context, boolean isFirstPlayback) {
        getUserPreferencesEditor(context).putBoolean(KEY_FIRST_PLAYBACK, isFirstPlayback).commit();
    }

    public static boolean shouldPlayOnBackground(Context context) {
        // Background playback stays on unless it is explicitly disabled.
        return getSharedPreferences(context).getBoolean(KEY_PLAY_ON_BACKGROUND, true);
    }

    public static void setPlayOnBackground(Context context, boolean playOnBackground) {
        getUserPreferencesEditor(context).putBoolean(KEY_PLAY_ON_BACKGROUND, playOnBackground).commit();
    }

    public static void setRemoveToken(Context context) {
        // Removes the key instead of storing a value, so getToken falls back to its null default.
        getUserPreferencesEditor(context).remove(KEY_TOKEN).commit();
    }

    private static SharedPreferences.Editor getUserPreferencesEditor(Context context) {
        // Each setter takes a fresh editor and commits one change, so settings are never batched
        // or written partially together.
        return getSharedPreferences(context).edit();
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        // MODE_PRIVATE restricts the file to this app. Every accessor goes through this single
        // file name.
        return context.getSharedPreferences(PREFERENCES_NAME_USER, Context.MODE_PRIVATE);
    }
}
