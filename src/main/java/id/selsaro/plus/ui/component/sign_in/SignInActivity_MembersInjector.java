/*
 * Fills the three injected fields of a SignInActivity through Dagger. create stores one provider
 * each for PreferencesManager, AppDatabase and CustomTabsIntent. injectMembers asks each provider
 * for a value and passes it to the matching static setter. The setters are public and static, so
 * code holding the values can call them without this class.
 */
package id.selsaro.plus.ui.component.sign_in;

import androidx.browser.customtabs.CustomTabsIntent;

import dagger.MembersInjector;
import dagger.internal.Provider;

import id.selsaro.plus.data.local.AppDatabase;
import id.selsaro.plus.utils.PreferencesManager;

public final class SignInActivity_MembersInjector implements MembersInjector<SignInActivity> {
  private final Provider<PreferencesManager> preferencesProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<CustomTabsIntent> customTabsIntentProvider;

  private SignInActivity_MembersInjector(Provider<PreferencesManager> preferencesProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<CustomTabsIntent> customTabsIntentProvider) {
    this.preferencesProvider = preferencesProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.customTabsIntentProvider = customTabsIntentProvider;
  }

  @Override
  public void injectMembers(SignInActivity instance) {
    // Fields are set in order: preferences, database, then custom tab intent. If a provider
    // throws, the fields after it stay unset.
    injectPreferences(instance, preferencesProvider.get());
    injectAppDatabase(instance, appDatabaseProvider.get());
    injectCustomTabsIntent(instance, customTabsIntentProvider.get());
  }

  public static MembersInjector<SignInActivity> create(
      Provider<PreferencesManager> preferencesProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<CustomTabsIntent> customTabsIntentProvider) {
    return new SignInActivity_MembersInjector(preferencesProvider, appDatabaseProvider, customTabsIntentProvider);
  }

  /**
   * Each setter assigns its field directly with no null check, so a null from a provider reaches
   * the activity unchanged.
   */
  public static void injectPreferences(SignInActivity instance, PreferencesManager preferences) {
    instance.preferences = preferences;
  }

  public static void injectAppDatabase(SignInActivity instance, AppDatabase appDatabase) {
    instance.appDatabase = appDatabase;
  }

  public static void injectCustomTabsIntent(SignInActivity instance,
      CustomTabsIntent customTabsIntent) {
    instance.customTabsIntent = customTabsIntent;
  }
}
