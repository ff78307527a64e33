/*
 * Fills MvpApp's injected DataManager field: injectMembers asks the held provider for an instance
 * and hands it to the static setter, which writes the field directly.
 */
package galvoria.idlemmo;

import dagger.MembersInjector;

import galvoria.idlemmo.data.DataManager;

import javax.inject.Provider;

public final class MvpApp_MembersInjector implements MembersInjector<MvpApp> {
    private final Provider<DataManager> mDataManagerProvider;

    public MvpApp_MembersInjector(Provider<DataManager> mDataManagerProvider) {
        this.mDataManagerProvider = mDataManagerProvider;
    }

    public static MembersInjector<MvpApp> create(Provider<DataManager> mDataManagerProvider) {
        return new MvpApp_MembersInjector(mDataManagerProvider);
    }

    /**
     * Takes one get() from the provider per call, so which DataManager lands in the field depends
     * on how that provider is bound.
     */
    @Override
    public void injectMembers(MvpApp instance) {
        injectMDataManager(instance, mDataManagerProvider.get());
    }

    public static void injectMDataManager(MvpApp instance, DataManager mDataManager) {
        instance.mDataManager = mDataManager;
    }
}
