/*
 * Fills ReplyFragment's preferences field from a PreferencesManager provider. create() builds an
 * injector around the provider, and injectMembers() fetches a value each time it runs. The static
 * injectPreferences() assigns the field directly, so callers holding a value can skip the
 * provider.
 */
package id.selsaro.plus.ui.component.reply;

import dagger.MembersInjector;
import dagger.internal.Provider;

import id.selsaro.plus.utils.PreferencesManager;

public final class ReplyFragment_MembersInjector implements MembersInjector<ReplyFragment> {
  private final Provider<PreferencesManager> preferencesProvider;

  private ReplyFragment_MembersInjector(Provider<PreferencesManager> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(ReplyFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static MembersInjector<ReplyFragment> create(
      Provider<PreferencesManager> preferencesProvider) {
    return new ReplyFragment_MembersInjector(preferencesProvider);
  }

  public static void injectPreferences(ReplyFragment instance, PreferencesManager preferences) {
    instance.preferences = preferences;
  }
}
