package id.selsaro.plus.ui.component.product;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holds the modules that register ProductViewModel in the view model maps, keyed by class.
 */
public final class ProductViewModel_HiltModules {
  /**
   * Only holds the two modules; it is never instantiated.
   */
  private ProductViewModel_HiltModules() {
  }

  /**
   * Supplies the ProductViewModel instance to the view model map.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the ProductViewModel class key to its instance for the view model factory.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ProductViewModel.class)
    public abstract ViewModel binds(ProductViewModel vm);
  }

  /**
   * Lists ProductViewModel in the key set, so its key is known without building the view model.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value only marks ProductViewModel as present in the key set.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(ProductViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
