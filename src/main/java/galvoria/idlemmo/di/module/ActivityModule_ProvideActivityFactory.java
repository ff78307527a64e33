/*
 * Supplies the activity held by an ActivityModule wherever an AppCompatActivity is injected.
 */
package galvoria.idlemmo.di.module;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the module's provideActivity binding; each get() asks the module again.
 */
public final class ActivityModule_ProvideActivityFactory implements Factory<AppCompatActivity> {
  private final ActivityModule module;

  public ActivityModule_ProvideActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public AppCompatActivity get() {
    return provideActivity(module);
  }

  public static ActivityModule_ProvideActivityFactory create(ActivityModule module) {
    return new ActivityModule_ProvideActivityFactory(module);
  }

  /**
   * The static form lets a caller that already holds the module get the activity without creating
   * a factory.
   */
  public static AppCompatActivity provideActivity(ActivityModule instance) {
    // checkNotNullFromProvides throws if the module returns null. A module built with a null
    // activity therefore fails at the first injection instead of later.
    return Preconditions.checkNotNullFromProvides(instance.provideActivity());
  }
}
