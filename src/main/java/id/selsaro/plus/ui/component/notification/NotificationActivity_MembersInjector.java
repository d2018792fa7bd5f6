/*
 * Dagger members injector that fills NotificationActivity's preferences field. create() stores the
 * provider. injectMembers() takes a value from it and passes it to the static setter. The setter
 * can also be called directly with a PreferencesManager the caller already holds.
 */
package id.selsaro.plus.ui.component.notification;

import dagger.MembersInjector;
import dagger.internal.Provider;

import id.selsaro.plus.utils.PreferencesManager;

public final class NotificationActivity_MembersInjector implements MembersInjector<NotificationActivity> {
  private final Provider<PreferencesManager> preferencesProvider;

  private NotificationActivity_MembersInjector(Provider<PreferencesManager> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(NotificationActivity instance) {
    // get() runs on every injection, so whether activities share one PreferencesManager depends on
    // the provider's scoping.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static MembersInjector<NotificationActivity> create(
      Provider<PreferencesManager> preferencesProvider) {
    return new NotificationActivity_MembersInjector(preferencesProvider);
  }

  public static void injectPreferences(NotificationActivity instance,
      PreferencesManager preferences) {
    instance.preferences = preferences;
  }
}
