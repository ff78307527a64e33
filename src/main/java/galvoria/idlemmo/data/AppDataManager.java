/*
 * Serves as the app's DataManager by forwarding every preference read and write to the injected
 * PreferencesHelper, so callers see that helper's storage and defaults unchanged.
 */
package galvoria.idlemmo.data;

import android.content.Context;

import galvoria.idlemmo.data.prefs.PreferencesHelper;
import galvoria.idlemmo.di.ApplicationContext;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppDataManager implements DataManager {

    private static final String TAG = "AppDataManager";

    private final Context mContext;
    private final PreferencesHelper mPreferencesHelper;


    /**
     * Both arguments arrive from the injection graph, the context picked by its
     * application-context qualifier.
     */
    @Inject
    public AppDataManager(@ApplicationContext Context context, PreferencesHelper preferencesHelper) {
        mContext = context;
        mPreferencesHelper = preferencesHelper;
    }


    /**
     * With AppPreferencesHelper behind it, this is null until a cookie has been saved.
     */
    @Override
    public String getSessionCookie() {
        return mPreferencesHelper.getSessionCookie();
    }

    @Override
    public void setFirstRun(boolean value) {
        mPreferencesHelper.setFirstRun(value);
    }

    @Override
    public boolean getFirstRun() {
        return mPreferencesHelper.getFirstRun();
    }

    @Override
    public void setSessionCookie(String value) {
        mPreferencesHelper.setSessionCookie(value);
    }

}
