/*
 * Registers ReaderViewModel with Hilt's view model maps. BindsModule puts ReaderViewModel into the
 * ViewModel map, and KeyModule puts a boolean into the key-set map. Both use ReaderViewModel.class
 * as the lazy class key, so the two entries line up.
 */
package id.selsaro.plus.ui.component.reader;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReaderViewModel_HiltModules {
  private ReaderViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds adds no wrapper: the map value is the ReaderViewModel instance itself, typed as
     * ViewModel.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ReaderViewModel.class)
    public abstract ViewModel binds(ReaderViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(ReaderViewModel.class)
    public static boolean provide() {
      // The map entry is always true; only the key carries information.
      return true;
    }
  }
}
