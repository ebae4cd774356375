/*
 * Wraps the default SharedPreferences with typed getters and setters: notification, sound and
 * vibration switches keyed by R.string resources, and timer, progress, level, first-run, name,
 * share and token values under fixed keys. Every write uses apply(), so it is saved in the
 * background, and each getter supplies its own default when the key is absent. Several methods are
 * aliases that reach the same key.
 */
package com.dorvolin.core.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dorvolin.core.R;

import app.consent.ConsentChecker;

/**
 * The app's settings, kept in the default SharedPreferences that the settings screen writes (its
 * switches use the R.string.pref_* keys). The timer is kept in milliseconds.
 */
public class Settings {
    /**
     * Stored in milliseconds; setTimerValue is the one setter that takes seconds.
     */
    private static final String TIMER = "timer_millis";
    private static final String TIMER_SET = "timer_set";
    private static final String PROGRESS = "progress";
    private static final String MAX_LEVEL = "max_level";
    private static final String FIRST_RUN = "first_run";
    private static final String USER_NAME = "user_name";
    private static final String SHARE_DIALOG = "share_dialog";
    private static final String TOKEN = "fcm_token";

    private final Context context;
    private final SharedPreferences prefs;

    private Settings(Context context) {
        // Keeping the application context avoids holding an Activity; every instance reads the
        // same default preferences file.
        this.context = context.getApplicationContext();
        prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
    }

    /**
     * Builds a new wrapper on each call; no instance is cached, but all of them share the same
     * SharedPreferences storage.
     */
    public static Settings getInstance(Context context) {
        return new Settings(context);
    }

    public static Settings get(Context context) {
        return getInstance(context);
    }

    public boolean shouldNotifyQuestion() {
        // These switches, like sound and vibration below, read true until false is stored.
        return prefs.getBoolean(context.getString(R.string.pref_notify_question), true);
    }

    public boolean shouldNotifyTest() {
        return prefs.getBoolean(context.getString(R.string.pref_notify_test), true);
    }

    public boolean isSoundEnabled() {
        return prefs.getBoolean(context.getString(R.string.pref_sound), true);
    }

    public void setSoundEnabled(boolean enabled) {
        prefs.edit().putBoolean(context.getString(R.string.pref_sound), enabled).apply();
    }

    public boolean isVibrationEnabled() {
        return prefs.getBoolean(context.getString(R.string.pref_vibration), true);
    }

    public void setVibrationEnabled(boolean enabled) {
        prefs.edit().putBoolean(context.getString(R.string.pref_vibration), enabled).apply();
    }

    public long getTimer() {
        // With no stored value the timer is 60000 ms, that is 60 seconds.
        return prefs.getLong(TIMER, 60000L);
    }

    public void setTimer(long millis) {
        prefs.edit().putLong(TIMER, millis).apply();
    }

    public long getTimerMillis() {
        return getTimer();
    }

    public void setTimerMillis(long millis) {
        setTimer(millis);
    }

    public long getTimeLimitMillis() {
        return getTimer();
    }

    public void setTimerValue(long seconds) {
        // Converts seconds to milliseconds in long arithmetic: 45 becomes 45000.
        setTimer(seconds * 1000);
    }

    public boolean isTimerSet() {
        return prefs.getBoolean(TIMER_SET, false);
    }

    public void setTimerSet(boolean set) {
        prefs.edit().putBoolean(TIMER_SET, set).apply();
    }

    public int getTotalQuestions() {
        // Reads the key that setProgress writes, defaulting to 1 when nothing was saved.
        return prefs.getInt(PROGRESS, 1);
    }

    public void setProgress(int progress) {
        prefs.edit().putInt(PROGRESS, progress).apply();
    }

    public int getMaxLevel() {
        return prefs.getInt(MAX_LEVEL, 1);
    }

    public void setMaxLevel(int level) {
        prefs.edit().putInt(MAX_LEVEL, level).apply();
    }

    public void setFirstRun(boolean firstRun) {
        prefs.edit().putBoolean(FIRST_RUN, firstRun).apply();
    }

    public String userName() {
        // Returns the empty string, not null, when no name was stored; no method of this class
        // writes this key.
        return prefs.getString(USER_NAME, "");
    }

    /** Whether the share sheet may still be offered (until the user has shared once). */
    public boolean isReady() {
        return prefs.getBoolean(SHARE_DIALOG, true);
    }

    public void setShareDialog(boolean show) {
        prefs.edit().putBoolean(SHARE_DIALOG, show).apply();
    }

    public void setToken(String token) {
        prefs.edit().putString(TOKEN, token).apply();
    }

    public boolean isAdsRemoved() {
        // Not stored here: each call asks a new ConsentChecker for the answer.
        return new ConsentChecker(context).isAdsRemoved();
    }
}
