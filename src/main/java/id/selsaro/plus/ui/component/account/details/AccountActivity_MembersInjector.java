/*
 * Sets the preferences field on an AccountActivity that already exists. create wraps a provider.
 * injectMembers reads that provider once and passes the value to the static injectPreferences,
 * which writes the field directly.
 */
package id.selsaro.plus.ui.component.account.details;

import dagger.MembersInjector;
import dagger.internal.Provider;

import id.selsaro.plus.utils.PreferencesManager;

public final class AccountActivity_MembersInjector implements MembersInjector<AccountActivity> {
  private final Provider<PreferencesManager> preferencesProvider;

  private AccountActivity_MembersInjector(Provider<PreferencesManager> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(AccountActivity instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static MembersInjector<AccountActivity> create(
      Provider<PreferencesManager> preferencesProvider) {
    return new AccountActivity_MembersInjector(preferencesProvider);
  }

  public static void injectPreferences(AccountActivity instance, PreferencesManager preferences) {
    // This is a plain field write, so a null preferences value is stored unchanged.
    instance.preferences = preferences;
  }
}
