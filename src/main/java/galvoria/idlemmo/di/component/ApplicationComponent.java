/*
 * Singleton-scoped root component built from ApplicationModule. It injects MvpApp and SyncService
 * and exposes the application-qualified Context, the Application and the DataManager so that
 * dependent components can use them.
 */
package galvoria.idlemmo.di.component;

import android.app.Application;
import android.content.Context;

import dagger.Component;

import galvoria.idlemmo.MvpApp;
import galvoria.idlemmo.data.DataManager;
import galvoria.idlemmo.di.ApplicationContext;
import galvoria.idlemmo.di.module.ApplicationModule;
import galvoria.idlemmo.service.SyncService;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ApplicationModule.class})
public interface ApplicationComponent {

    void inject(MvpApp app);

    void inject(SyncService service);

    @ApplicationContext
    Context context();

    Application application();

    DataManager getDataManager();
}
