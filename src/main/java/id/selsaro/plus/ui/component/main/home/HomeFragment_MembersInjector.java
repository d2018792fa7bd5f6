/*
 * Declares the method that injects dependencies into one HomeFragment instance.
 */
package id.selsaro.plus.ui.component.main.home;

import dagger.MembersInjector;
import dagger.internal.Provider;

import id.selsaro.plus.utils.PreferencesManager;

/**
 * Fills the preferences field of an existing HomeFragment from a PreferencesManager provider.
 * create stores the provider. injectMembers fetches a value on each call and hands it to
 * injectPreferences, which assigns the field directly.
 */
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<PreferencesManager> preferencesProvider;

  private HomeFragment_MembersInjector(Provider<PreferencesManager> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // A fresh get() per call lets the provider's scope decide whether instances are shared.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static MembersInjector<HomeFragment> create(
      Provider<PreferencesManager> preferencesProvider) {
    return new HomeFragment_MembersInjector(preferencesProvider);
  }

  public static void injectPreferences(HomeFragment instance, PreferencesManager preferences) {
    instance.preferences = preferences;
  }
}
