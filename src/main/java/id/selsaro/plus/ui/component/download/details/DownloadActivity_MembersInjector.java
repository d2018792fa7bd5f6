/*
 * Sets the preferences field of a DownloadActivity from a Dagger provider, either through an
 * injector instance made by create() or through the static setter directly.
 */
package id.selsaro.plus.ui.component.download.details;

import dagger.MembersInjector;
import dagger.internal.Provider;

import id.selsaro.plus.utils.PreferencesManager;

public final class DownloadActivity_MembersInjector implements MembersInjector<DownloadActivity> {
  private final Provider<PreferencesManager> preferencesProvider;

  private DownloadActivity_MembersInjector(Provider<PreferencesManager> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(DownloadActivity instance) {
    // Calls get() on every injection, so the provider alone decides whether activities share one
    // PreferencesManager or each gets a new one.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static MembersInjector<DownloadActivity> create(
      Provider<PreferencesManager> preferencesProvider) {
    return new DownloadActivity_MembersInjector(preferencesProvider);
  }

  public static void injectPreferences(DownloadActivity instance,
      PreferencesManager preferences) {
    // Assigns the field directly, so the field must stay visible within this package.
    instance.preferences = preferences;
  }
}
