/*
 * Sets the preferences field of a FeaturedActivity from a Dagger provider, either through an
 * injector instance made by create() or through the static setter directly.
 */
package id.selsaro.plus.ui.component.content.featured;

import dagger.MembersInjector;
import dagger.internal.Provider;

import id.selsaro.plus.utils.PreferencesManager;

public final class FeaturedActivity_MembersInjector implements MembersInjector<FeaturedActivity> {
  private final Provider<PreferencesManager> preferencesProvider;

  private FeaturedActivity_MembersInjector(Provider<PreferencesManager> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(FeaturedActivity instance) {
    // Calls get() on every injection, so the provider alone decides whether activities share one
    // PreferencesManager or each gets a new one.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static MembersInjector<FeaturedActivity> create(
      Provider<PreferencesManager> preferencesProvider) {
    return new FeaturedActivity_MembersInjector(preferencesProvider);
  }

  public static void injectPreferences(FeaturedActivity instance,
      PreferencesManager preferences) {
    // Assigns the field directly, so the field must stay visible within this package.
    instance.preferences = preferences;
  }
}
