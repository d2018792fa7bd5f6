/*
 * Sets LegalActivity's preferences field from a PreferencesManager provider. create wraps the
 * provider, and injectMembers fetches a value and passes it to the static injectPreferences.
 * Because that method writes the field directly from this package, the field cannot be private.
 */
package id.selsaro.plus.ui.component.legal;

import dagger.MembersInjector;
import dagger.internal.Provider;

import id.selsaro.plus.utils.PreferencesManager;

public final class LegalActivity_MembersInjector implements MembersInjector<LegalActivity> {
  private final Provider<PreferencesManager> preferencesProvider;

  private LegalActivity_MembersInjector(Provider<PreferencesManager> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(LegalActivity instance) {
    // Calls get() on every injection rather than caching one value here.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static MembersInjector<LegalActivity> create(
      Provider<PreferencesManager> preferencesProvider) {
    return new LegalActivity_MembersInjector(preferencesProvider);
  }

  public static void injectPreferences(LegalActivity instance, PreferencesManager preferences) {
    instance.preferences = preferences;
  }
}
