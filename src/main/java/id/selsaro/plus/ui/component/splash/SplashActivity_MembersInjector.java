/*
 * Fills a SplashActivity's preferences and appDatabase fields through Dagger. create stores one
 * provider for each type. injectMembers takes a value from each provider and hands it to the
 * matching static setter. The setters can also be called directly with values that were obtained
 * elsewhere.
 */
package id.selsaro.plus.ui.component.splash;

import dagger.MembersInjector;
import dagger.internal.Provider;

import id.selsaro.plus.data.local.AppDatabase;
import id.selsaro.plus.utils.PreferencesManager;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<PreferencesManager> preferencesProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private SplashActivity_MembersInjector(Provider<PreferencesManager> preferencesProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    this.preferencesProvider = preferencesProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Preferences is set before the database; if the first provider throws, appDatabase is left
    // unset.
    injectPreferences(instance, preferencesProvider.get());
    injectAppDatabase(instance, appDatabaseProvider.get());
  }

  public static MembersInjector<SplashActivity> create(
      Provider<PreferencesManager> preferencesProvider, Provider<AppDatabase> appDatabaseProvider) {
    return new SplashActivity_MembersInjector(preferencesProvider, appDatabaseProvider);
  }

  /**
   * Assigns the field directly with no null check, so both fields must be visible from this
   * package.
   */
  public static void injectPreferences(SplashActivity instance, PreferencesManager preferences) {
    instance.preferences = preferences;
  }

  public static void injectAppDatabase(SplashActivity instance, AppDatabase appDatabase) {
    instance.appDatabase = appDatabase;
  }
}
