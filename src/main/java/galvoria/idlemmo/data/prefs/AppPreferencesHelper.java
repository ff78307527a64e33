/*
 * Stores the first-run flag and session cookie in a SharedPreferences file whose name is injected;
 * getters read with fixed defaults and setters save one key each.
 */
package galvoria.idlemmo.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import galvoria.idlemmo.di.ApplicationContext;
import galvoria.idlemmo.di.PreferenceInfo;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Implementation of preferences helper backed by shared preferences
 */
@Singleton
public class AppPreferencesHelper implements PreferencesHelper {

    private static final String PREF_KEY_FIRST_RUN = "PREF_KEY_FIRST_RUN";
    private static final String PREF_KEY_SESSION_COOKIE = "PREF_KEY_SESSION_COOKIE";

    private final SharedPreferences mPrefs;


    @Inject
    public AppPreferencesHelper(@ApplicationContext Context context, @PreferenceInfo String prefFileName) {
        // MODE_PRIVATE keeps the file readable only by this app.
        mPrefs = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
    }


    @Override
    public boolean getFirstRun() {
        // Defaults to true, so a fresh install counts as a first run until false is saved.
        return mPrefs.getBoolean(PREF_KEY_FIRST_RUN, true);
    }

    @Override
    public void setFirstRun(boolean firstRun) {
        // apply() updates memory at once and disk in the background, so an immediate read sees the
        // new value.
        mPrefs.edit().putBoolean(PREF_KEY_FIRST_RUN, firstRun).apply();
    }

    @Override
    public String getSessionCookie() {
        return mPrefs.getString(PREF_KEY_SESSION_COOKIE, null);
    }

    @Override
    public void setSessionCookie(String sessionCookie) {
        mPrefs.edit().putString(PREF_KEY_SESSION_COOKIE, sessionCookie).apply();
    }
}
