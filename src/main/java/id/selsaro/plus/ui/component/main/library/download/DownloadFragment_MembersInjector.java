/*
 * Sets the preferences field on an existing DownloadFragment from a PreferencesManager provider.
 * create wraps the provider. injectMembers requests a value on every call and forwards it to
 * injectPreferences, which performs the single direct field assignment.
 */
package id.selsaro.plus.ui.component.main.library.download;

import dagger.MembersInjector;
import dagger.internal.Provider;

import id.selsaro.plus.utils.PreferencesManager;

public final class DownloadFragment_MembersInjector implements MembersInjector<DownloadFragment> {
  private final Provider<PreferencesManager> preferencesProvider;

  private DownloadFragment_MembersInjector(Provider<PreferencesManager> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(DownloadFragment instance) {
    // The provider is asked on each injection, so its scope decides whether one PreferencesManager
    // is shared.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static MembersInjector<DownloadFragment> create(
      Provider<PreferencesManager> preferencesProvider) {
    return new DownloadFragment_MembersInjector(preferencesProvider);
  }

  public static void injectPreferences(DownloadFragment instance,
      PreferencesManager preferences) {
    instance.preferences = preferences;
  }
}
