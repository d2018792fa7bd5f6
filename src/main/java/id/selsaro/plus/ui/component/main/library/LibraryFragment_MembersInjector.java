/*
 * Assigns a PreferencesManager to the preferences field of an existing LibraryFragment. create
 * stores the provider. Every injectMembers call takes one value from it and passes that value to
 * injectPreferences for the direct field write.
 */
package id.selsaro.plus.ui.component.main.library;

import dagger.MembersInjector;
import dagger.internal.Provider;

import id.selsaro.plus.utils.PreferencesManager;

public final class LibraryFragment_MembersInjector implements MembersInjector<LibraryFragment> {
  private final Provider<PreferencesManager> preferencesProvider;

  private LibraryFragment_MembersInjector(Provider<PreferencesManager> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(LibraryFragment instance) {
    // Whether fragments share a PreferencesManager depends on the provider's scope, because it is
    // asked anew each time.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static MembersInjector<LibraryFragment> create(
      Provider<PreferencesManager> preferencesProvider) {
    return new LibraryFragment_MembersInjector(preferencesProvider);
  }

  public static void injectPreferences(LibraryFragment instance, PreferencesManager preferences) {
    instance.preferences = preferences;
  }
}
