/*
 * Declares the application-wide bindings, all backed by the Application passed to the constructor
 * or by fixed values. The application also serves as the @ApplicationContext Context. The
 * preference file name comes from AppConstants.PREF_NAME under the @PreferenceInfo qualifier.
 * DataManager and PreferencesHelper are singletons that expose AppDataManager and
 * AppPreferencesHelper through their interfaces.
 */
package galvoria.idlemmo.di.module;

import android.app.Application;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

import galvoria.idlemmo.data.AppDataManager;
import galvoria.idlemmo.data.DataManager;
import galvoria.idlemmo.data.prefs.AppPreferencesHelper;
import galvoria.idlemmo.data.prefs.PreferencesHelper;
import galvoria.idlemmo.di.ApplicationContext;
import galvoria.idlemmo.di.PreferenceInfo;
import galvoria.idlemmo.utils.AppConstants;

import javax.inject.Singleton;

/**
 * Application-wide bindings: the application itself, its context and the data layer.
 */
@Module
public class ApplicationModule {

    private final Application mApplication;

    public ApplicationModule(Application application) {
        mApplication = application;
    }

    @Provides
    @ApplicationContext
    Context provideContext() {
        // The Application is itself a Context, so this context lives as long as the process does
        // and outlives every activity.
        return mApplication;
    }

    @Provides
    Application provideApplication() {
        return mApplication;
    }

    @Provides
    @PreferenceInfo
    String providePreferenceName() {
        return AppConstants.PREF_NAME;
    }

    @Provides
    @Singleton
    DataManager provideDataManager(AppDataManager appDataManager) {
        // @Singleton makes the component keep the first result, so every DataManager injection
        // shares one AppDataManager.
        return appDataManager;
    }

    @Provides
    @Singleton
    PreferencesHelper providePreferencesHelper(AppPreferencesHelper appPreferencesHelper) {
        return appPreferencesHelper;
    }
}
