/*
 * Sets the preferences field on an existing CommunityFragment using a PreferencesManager supplied
 * by a Provider. create wraps the provider. Each injectMembers call asks it for a value and passes
 * that value to injectPreferences, which writes the field.
 */
package id.selsaro.plus.ui.component.main.community;

import dagger.MembersInjector;
import dagger.internal.Provider;

import id.selsaro.plus.utils.PreferencesManager;

public final class CommunityFragment_MembersInjector implements MembersInjector<CommunityFragment> {
  private final Provider<PreferencesManager> preferencesProvider;

  private CommunityFragment_MembersInjector(Provider<PreferencesManager> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(CommunityFragment instance) {
    // The provider is called on every injection, so whether fragments share one PreferencesManager
    // depends on that provider's scope.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static MembersInjector<CommunityFragment> create(
      Provider<PreferencesManager> preferencesProvider) {
    return new CommunityFragment_MembersInjector(preferencesProvider);
  }

  public static void injectPreferences(CommunityFragment instance,
      PreferencesManager preferences) {
    instance.preferences = preferences;
  }
}
