/*
 * Fills PurchaseListActivity's preferences field from a PreferencesManager provider. create()
 * wraps the provider in a new injector, and injectMembers() asks the provider for a value on each
 * call. The static injectPreferences() does the plain field assignment and can be called without
 * an injector.
 */
package id.selsaro.plus.ui.component.purchase.list;

import dagger.MembersInjector;
import dagger.internal.Provider;

import id.selsaro.plus.utils.PreferencesManager;

public final class PurchaseListActivity_MembersInjector implements MembersInjector<PurchaseListActivity> {
  private final Provider<PreferencesManager> preferencesProvider;

  private PurchaseListActivity_MembersInjector(Provider<PreferencesManager> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(PurchaseListActivity instance) {
    // Fetches the value at injection time, so the provider decides whether each activity gets the
    // same PreferencesManager or a new one.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static MembersInjector<PurchaseListActivity> create(
      Provider<PreferencesManager> preferencesProvider) {
    return new PurchaseListActivity_MembersInjector(preferencesProvider);
  }

  public static void injectPreferences(PurchaseListActivity instance,
      PreferencesManager preferences) {
    instance.preferences = preferences;
  }
}
