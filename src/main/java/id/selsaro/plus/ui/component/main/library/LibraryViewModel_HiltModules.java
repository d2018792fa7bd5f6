/*
 * Registers LibraryViewModel in Hilt's ViewModel maps through two Dagger modules, both keyed by
 * the LibraryViewModel class. BindsModule puts the view model itself into the map. KeyModule adds
 * the same class key, with the value true, to the key-set map.
 */
package id.selsaro.plus.ui.component.main.library;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LibraryViewModel_HiltModules {
  private LibraryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(LibraryViewModel.class)
    public abstract ViewModel binds(LibraryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(LibraryViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
