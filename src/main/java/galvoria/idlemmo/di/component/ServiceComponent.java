/*
 * Injection entry point for SyncService, scoped PerService, taking bindings from
 * ApplicationComponent and ServiceModule.
 */
package galvoria.idlemmo.di.component;

import dagger.Component;

import galvoria.idlemmo.di.PerService;
import galvoria.idlemmo.di.module.ServiceModule;
import galvoria.idlemmo.service.SyncService;

@PerService
@Component(dependencies = ApplicationComponent.class, modules = ServiceModule.class)
public interface ServiceComponent {

    void inject(SyncService service);

}
