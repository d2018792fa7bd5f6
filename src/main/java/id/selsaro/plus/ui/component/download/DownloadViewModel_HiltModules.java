/*
 * Registers DownloadViewModel with Hilt's view model maps under one lazy class key: KeyModule adds
 * the key to the key set, and BindsModule maps that same key to the instance typed as ViewModel.
 */
package id.selsaro.plus.ui.component.download;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DownloadViewModel_HiltModules {

  /**
   * Only the nested modules are used, so the outer class is never instantiated.
   */
  private DownloadViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {

    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(DownloadViewModel.class)
    public static boolean provide() {
      // The value is only a marker; the map key is what records DownloadViewModel.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {

    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(DownloadViewModel.class)
    public abstract ViewModel binds(DownloadViewModel vm);
  }
}
