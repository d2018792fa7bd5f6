/*
 * Fills the preferences field of an existing NewsFragment with a PreferencesManager from a
 * provider. create stores the provider. injectMembers fetches one value per call and passes it to
 * injectPreferences, which writes the field directly.
 */
package id.selsaro.plus.ui.component.main.news;

import dagger.MembersInjector;
import dagger.internal.Provider;

import id.selsaro.plus.utils.PreferencesManager;

public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
  private final Provider<PreferencesManager> preferencesProvider;

  private NewsFragment_MembersInjector(Provider<PreferencesManager> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    // Calling get() on each injection leaves sharing up to the provider's scope.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static MembersInjector<NewsFragment> create(
      Provider<PreferencesManager> preferencesProvider) {
    return new NewsFragment_MembersInjector(preferencesProvider);
  }

  public static void injectPreferences(NewsFragment instance, PreferencesManager preferences) {
    instance.preferences = preferences;
  }
}
