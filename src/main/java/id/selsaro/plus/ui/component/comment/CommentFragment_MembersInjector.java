/*
 * Sets a CommentFragment's preferences field to a PreferencesManager drawn from a Dagger Provider.
 * The create method builds the injector, and injectMembers applies it to one fragment.
 */
package id.selsaro.plus.ui.component.comment;

import dagger.MembersInjector;
import dagger.internal.Provider;

import id.selsaro.plus.utils.PreferencesManager;

public final class CommentFragment_MembersInjector implements MembersInjector<CommentFragment> {
  private final Provider<PreferencesManager> preferencesProvider;

  private CommentFragment_MembersInjector(Provider<PreferencesManager> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(CommentFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static MembersInjector<CommentFragment> create(
      Provider<PreferencesManager> preferencesProvider) {
    return new CommentFragment_MembersInjector(preferencesProvider);
  }

  public static void injectPreferences(CommentFragment instance,
      PreferencesManager preferences) {
    // The field is written directly, so preferences must stay non-private and CommentFragment must
    // stay in this package.
    instance.preferences = preferences;
  }
}
