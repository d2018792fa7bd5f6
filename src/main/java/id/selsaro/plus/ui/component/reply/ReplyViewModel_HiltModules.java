/*
 * Registers ReplyViewModel with Hilt's view model maps. BindsModule adds the view model to the
 * ViewModel map, and KeyModule adds an entry to the key-set map. Both use ReplyViewModel.class as
 * the lazy class key.
 */
package id.selsaro.plus.ui.component.reply;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReplyViewModel_HiltModules {
  private ReplyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ReplyViewModel.class)
    public abstract ViewModel binds(ReplyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(ReplyViewModel.class)
    public static boolean provide() {
      // The value is always true; only the key matters.
      return true;
    }
  }
}
