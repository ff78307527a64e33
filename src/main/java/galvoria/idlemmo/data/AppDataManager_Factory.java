/*
 * Builds AppDataManager instances for the injection graph: create wraps the two providers, and
 * each get() pulls a context and a preferences helper from them and passes both to newInstance,
 * which calls the constructor.
 */
package galvoria.idlemmo.data;

import android.content.Context;

import dagger.internal.Factory;

import galvoria.idlemmo.data.prefs.PreferencesHelper;

import javax.inject.Provider;

public final class AppDataManager_Factory implements Factory<AppDataManager> {
    private final Provider<Context> contextProvider;

    private final Provider<PreferencesHelper> preferencesHelperProvider;

    public AppDataManager_Factory(Provider<Context> contextProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
        this.contextProvider = contextProvider;
        this.preferencesHelperProvider = preferencesHelperProvider;
    }

    /**
     * Makes a new AppDataManager on every call; the factory keeps no instance itself.
     */
    public AppDataManager get() {
        return newInstance(contextProvider.get(), preferencesHelperProvider.get());
    }

    public static AppDataManager_Factory create(Provider<Context> contextProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
        return new AppDataManager_Factory(contextProvider, preferencesHelperProvider);
    }

    /**
     * Lets callers that already hold both values build the manager without providers.
     */
    public static AppDataManager newInstance(Context context, PreferencesHelper preferencesHelper) {
        return new AppDataManager(context, preferencesHelper);
    }
}
