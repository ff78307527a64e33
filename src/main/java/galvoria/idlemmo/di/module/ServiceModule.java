/*
 * Dagger module that keeps the Service passed to its constructor in mService.
 */
package galvoria.idlemmo.di.module;

import android.app.Service;

import dagger.Module;

@Module
public class ServiceModule {
    private final Service mService;

    public ServiceModule(Service service) {
        mService = service;
    }
}
