/*
 * Dagger members injector that fills PurchaseActivity's preferences field. create() stores the
 * provider. injectMembers() takes a value from it and passes it to the static setter, which
 * callers may also use directly with a PreferencesManager they already hold.
 */
package id.selsaro.plus.ui.component.purchase.details;

import dagger.MembersInjector;
import dagger.internal.Provider;

import id.selsaro.plus.utils.PreferencesManager;

public final class PurchaseActivity_MembersInjector implements MembersInjector<PurchaseActivity> {
  private final Provider<PreferencesManager> preferencesProvider;

  private PurchaseActivity_MembersInjector(Provider<PreferencesManager> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(PurchaseActivity instance) {
    // get() runs on every injection, so sharing of the PreferencesManager depends on the
    // provider's scoping.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static MembersInjector<PurchaseActivity> create(
      Provider<PreferencesManager> preferencesProvider) {
    return new PurchaseActivity_MembersInjector(preferencesProvider);
  }

  public static void injectPreferences(PurchaseActivity instance, PreferencesManager preferences) {
    instance.preferences = preferences;
  }
}
