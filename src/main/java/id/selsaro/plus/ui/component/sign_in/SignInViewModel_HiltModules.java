/*
 * Registers SignInViewModel in Hilt's ViewModel maps. BindsModule puts the SignInViewModel binding
 * into the map under its lazy class key. KeyModule adds that same key to the key set, so both
 * entries must name the same class.
 */
package id.selsaro.plus.ui.component.sign_in;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SignInViewModel_HiltModules {
  /**
   * Private constructor: the class only groups the two modules and is never instantiated.
   */
  private SignInViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @LazyClassKey(SignInViewModel.class)
    @Binds
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel binds(SignInViewModel signInViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(SignInViewModel.class)
    public static boolean provide() {
      // The value is a constant true; the entry only places SignInViewModel's key in the key set.
      return true;
    }
  }
}
