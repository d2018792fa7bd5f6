/*
 * Dagger modules that register SeriesViewModel with Hilt's view model lookup. BindsModule binds it
 * into the ViewModel map under a lazy class key. KeyModule adds the same key to the key set with
 * the value true.
 */
package id.selsaro.plus.ui.component.series;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SeriesViewModel_HiltModules {
  private SeriesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(SeriesViewModel.class)
    public abstract ViewModel binds(SeriesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(SeriesViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
