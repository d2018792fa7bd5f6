/*
 * Sets MainActivity's preferences field from a PreferencesManager provider. create wraps the
 * provider, and injectMembers asks it for a value on each call and passes that value to
 * injectPreferences. injectPreferences can also be called on its own with a ready instance. It
 * assigns the field directly, so the field must not be private.
 */
package id.selsaro.plus.ui.component.main;

import dagger.MembersInjector;
import dagger.internal.Provider;

import id.selsaro.plus.utils.PreferencesManager;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<PreferencesManager> preferencesProvider;

  private MainActivity_MembersInjector(Provider<PreferencesManager> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static MembersInjector<MainActivity> create(
      Provider<PreferencesManager> preferencesProvider) {
    return new MainActivity_MembersInjector(preferencesProvider);
  }

  public static void injectPreferences(MainActivity instance, PreferencesManager preferences) {
    instance.preferences = preferences;
  }
}
