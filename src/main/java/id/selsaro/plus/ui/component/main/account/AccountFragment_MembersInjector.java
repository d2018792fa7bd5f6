/*
 * Fills AccountFragment's preferences and customTabsIntent fields from two providers. create
 * stores the providers, and injectMembers fetches a value from each and hands it to the matching
 * static setter. Either setter can also be called alone with a ready value. The setters write the
 * fields directly from this package, so neither field can be private.
 */
package id.selsaro.plus.ui.component.main.account;

import androidx.browser.customtabs.CustomTabsIntent;

import dagger.MembersInjector;
import dagger.internal.Provider;

import id.selsaro.plus.utils.PreferencesManager;

public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
  private final Provider<PreferencesManager> preferencesProvider;

  private final Provider<CustomTabsIntent> customTabsIntentProvider;

  private AccountFragment_MembersInjector(Provider<PreferencesManager> preferencesProvider,
      Provider<CustomTabsIntent> customTabsIntentProvider) {
    this.preferencesProvider = preferencesProvider;
    this.customTabsIntentProvider = customTabsIntentProvider;
  }

  @Override
  public void injectMembers(AccountFragment instance) {
    // Both providers are asked again on every injection. The fragment gets whatever each binding
    // yields at that moment, with preferences assigned before the custom tab intent.
    injectPreferences(instance, preferencesProvider.get());
    injectCustomTabsIntent(instance, customTabsIntentProvider.get());
  }

  public static MembersInjector<AccountFragment> create(
      Provider<PreferencesManager> preferencesProvider,
      Provider<CustomTabsIntent> customTabsIntentProvider) {
    return new AccountFragment_MembersInjector(preferencesProvider, customTabsIntentProvider);
  }

  public static void injectPreferences(AccountFragment instance, PreferencesManager preferences) {
    instance.preferences = preferences;
  }

  public static void injectCustomTabsIntent(AccountFragment instance,
      CustomTabsIntent customTabsIntent) {
    instance.customTabsIntent = customTabsIntent;
  }
}
