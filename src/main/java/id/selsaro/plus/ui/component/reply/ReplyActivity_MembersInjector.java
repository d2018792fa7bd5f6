/*
 * Fills ReplyActivity's preferences field from a PreferencesManager provider. create() wraps the
 * provider in an injector, and injectMembers() draws a value on each call. The static
 * injectPreferences() performs the field assignment and can also be called on its own with a ready
 * value.
 */
package id.selsaro.plus.ui.component.reply;

import dagger.MembersInjector;
import dagger.internal.Provider;

import id.selsaro.plus.utils.PreferencesManager;

public final class ReplyActivity_MembersInjector implements MembersInjector<ReplyActivity> {
  private final Provider<PreferencesManager> preferencesProvider;

  private ReplyActivity_MembersInjector(Provider<PreferencesManager> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(ReplyActivity instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static MembersInjector<ReplyActivity> create(
      Provider<PreferencesManager> preferencesProvider) {
    return new ReplyActivity_MembersInjector(preferencesProvider);
  }

  public static void injectPreferences(ReplyActivity instance, PreferencesManager preferences) {
    instance.preferences = preferences;
  }
}
