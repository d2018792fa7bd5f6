/*
 * Fills three fields of a PremiumFragment (preferences, customTabsIntent and accountDao) from
 * Dagger providers. The providers are held from construction. injectMembers asks each one for a
 * value and passes it to a static setter that assigns the field directly. The static setters can
 * also be called on their own with a ready value.
 */
package id.selsaro.plus.ui.component.main.community.premium;

import androidx.browser.customtabs.CustomTabsIntent;

import dagger.MembersInjector;
import dagger.internal.Provider;

import id.selsaro.plus.data.local.account.AccountDao;
import id.selsaro.plus.utils.PreferencesManager;

public final class PremiumFragment_MembersInjector implements MembersInjector<PremiumFragment> {
  private final Provider<PreferencesManager> preferencesProvider;

  private final Provider<CustomTabsIntent> customTabsIntentProvider;

  private final Provider<AccountDao> accountDaoProvider;

  public PremiumFragment_MembersInjector(Provider<PreferencesManager> preferencesProvider,
      Provider<CustomTabsIntent> customTabsIntentProvider,
      Provider<AccountDao> accountDaoProvider) {
    this.preferencesProvider = preferencesProvider;
    this.customTabsIntentProvider = customTabsIntentProvider;
    this.accountDaoProvider = accountDaoProvider;
  }

  /**
   * Static factory matching the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<PremiumFragment> create(
      Provider<PreferencesManager> preferencesProvider,
      Provider<CustomTabsIntent> customTabsIntentProvider,
      Provider<AccountDao> accountDaoProvider) {
    return new PremiumFragment_MembersInjector(preferencesProvider, customTabsIntentProvider, accountDaoProvider);
  }

  @Override
  public void injectMembers(PremiumFragment instance) {
    // get() runs on every injection, so whether fragments share one instance depends on the
    // provider's scoping, not on this class.
    injectPreferences(instance, preferencesProvider.get());
    injectCustomTabsIntent(instance, customTabsIntentProvider.get());
    injectAccountDao(instance, accountDaoProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so the field must not be private.
   */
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
