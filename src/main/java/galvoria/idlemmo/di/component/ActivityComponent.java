/*
 * Declares the activity-level injector, which takes shared bindings from ApplicationComponent plus
 * ActivityModule and carries the PerActivity scope. It offers one inject method per target, three
 * activities and two fragments, and each method fills that screen's injected fields.
 */
package galvoria.idlemmo.di.component;

import dagger.Component;

import galvoria.idlemmo.di.PerActivity;
import galvoria.idlemmo.di.module.ActivityModule;
import galvoria.idlemmo.ui.main.MainActivity;
import galvoria.idlemmo.ui.main.fragment.MainFragment;
import galvoria.idlemmo.ui.separate.SeparateActivity;
import galvoria.idlemmo.ui.webview.WebViewFragment;
import galvoria.idlemmo.ui.webview.tabs.WebViewTabsActivity;

/**
 * Dagger @Component for Activity
 */

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    void inject(MainActivity activity);

    void inject(WebViewTabsActivity activity);

    void inject(SeparateActivity activity);

    void inject(WebViewFragment fragment);

    void inject(MainFragment fragment);

}
