/*
 * Dagger members injector for PremiumFragment that fills three fields: preferences,
 * customTabsIntent and accountDao. create() stores one provider for each dependency.
 * injectMembers() then takes a value from each provider and passes it to the matching static
 * setter. The setters assign the fields directly, so callers may also use them with instances they
 * obtained elsewhere.
 */
package id.selsaro.plus.ui.component.premium;

import androidx.browser.customtabs.CustomTabsIntent;

import dagger.MembersInjector;
import dagger.internal.Provider;

import id.selsaro.plus.data.local.account.AccountDao;
import id.selsaro.plus.utils.PreferencesManager;

public final class PremiumFragment_MembersInjector implements MembersInjector<PremiumFragment> {
  private final Provider<PreferencesManager> preferencesProvider;

  private final Provider<CustomTabsIntent> customTabsIntentProvider;

  private final Provider<AccountDao> accountDaoProvider;

  private PremiumFragment_MembersInjector(Provider<PreferencesManager> preferencesProvider,
      Provider<CustomTabsIntent> customTabsIntentProvider,
      Provider<AccountDao> accountDaoProvider) {
    this.preferencesProvider = preferencesProvider;
    this.customTabsIntentProvider = customTabsIntentProvider;
    this.accountDaoProvider = accountDaoProvider;
  }

  @Override
  public void injectMembers(PremiumFragment instance) {
    // Fields are filled in the order preferences, custom tabs intent, account DAO. get() runs each
    // time, so an unscoped provider gives every fragment instance its own object.
    injectPreferences(instance, preferencesProvider.get());
    injectCustomTabsIntent(instance, customTabsIntentProvider.get());
    injectAccountDao(instance, accountDaoProvider.get());
  }

  public static MembersInjector<PremiumFragment> create(
      Provider<PreferencesManager> preferencesProvider,
      Provider<CustomTabsIntent> customTabsIntentProvider,
      Provider<AccountDao> accountDaoProvider) {
    return new PremiumFragment_MembersInjector(preferencesProvider, customTabsIntentProvider, accountDaoProvider);
  }

  public static void injectPreferences(PremiumFragment instance, PreferencesManager preferences) {
    instance.preferences = preferences;
  }

  public static void injectCustomTabsIntent(PremiumFragment instance,
      CustomTabsIntent customTabsIntent) {
    instance.customTabsIntent = customTabsIntent;
  }

  public static void injectAccountDao(PremiumFragment instance, AccountDao accountDao) {
    instance.accountDao = accountDao;
  }
}
