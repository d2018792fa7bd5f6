/*
 * Fills ReaderActivity's preferences field from a PreferencesManager provider. create() builds the
 * injector around the provider, and injectMembers() fetches a value on each call. The static
 * injectPreferences() performs the assignment itself, so callers holding a PreferencesManager can
 * use it directly.
 */
package id.selsaro.plus.ui.component.reader;

import dagger.MembersInjector;
import dagger.internal.Provider;

import id.selsaro.plus.utils.PreferencesManager;

public final class ReaderActivity_MembersInjector implements MembersInjector<ReaderActivity> {
  private final Provider<PreferencesManager> preferencesProvider;

  /**
   * Private, so create() is the only way to get an instance.
   */
  private ReaderActivity_MembersInjector(Provider<PreferencesManager> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(ReaderActivity instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static MembersInjector<ReaderActivity> create(
      Provider<PreferencesManager> preferencesProvider) {
    return new ReaderActivity_MembersInjector(preferencesProvider);
  }

  public static void injectPreferences(ReaderActivity instance, PreferencesManager preferences) {
    instance.preferences = preferences;
  }
}
