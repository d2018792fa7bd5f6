/*
 * Fills a SettingsActivity's preferences field through Dagger. create wraps a PreferencesManager
 * provider, and each injectMembers call takes one value from that provider and passes it to the
 * static setter.
 */
package id.selsaro.plus.ui.component.settings;

import dagger.MembersInjector;
import dagger.internal.Provider;

import id.selsaro.plus.utils.PreferencesManager;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<PreferencesManager> preferencesProvider;

  private SettingsActivity_MembersInjector(Provider<PreferencesManager> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<PreferencesManager> preferencesProvider) {
    return new SettingsActivity_MembersInjector(preferencesProvider);
  }

  /**
   * Assigns the field directly with no null check, so the field cannot be private in
   * SettingsActivity.
   */
  public static void injectPreferences(SettingsActivity instance, PreferencesManager preferences) {
    instance.preferences = preferences;
  }
}
