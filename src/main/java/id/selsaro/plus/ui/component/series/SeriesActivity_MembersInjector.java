/*
 * Injects a SeriesActivity's preferences field. injectMembers takes a PreferencesManager from the
 * provider given to create and assigns it through injectPreferences. injectPreferences can also be
 * called directly with a ready instance.
 */
package id.selsaro.plus.ui.component.series;

import dagger.MembersInjector;
import dagger.internal.Provider;

import id.selsaro.plus.utils.PreferencesManager;

public final class SeriesActivity_MembersInjector implements MembersInjector<SeriesActivity> {
  private final Provider<PreferencesManager> preferencesProvider;

  private SeriesActivity_MembersInjector(Provider<PreferencesManager> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(SeriesActivity instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static MembersInjector<SeriesActivity> create(
      Provider<PreferencesManager> preferencesProvider) {
    return new SeriesActivity_MembersInjector(preferencesProvider);
  }

  public static void injectPreferences(SeriesActivity instance, PreferencesManager preferences) {
    // Writes the field directly, so preferences must stay accessible from this package.
    instance.preferences = preferences;
  }
}
