/*
 * Registers CommentViewModel with Hilt's view-model maps through two Dagger modules, both keyed by
 * the view model's class.
 */
package id.selsaro.plus.ui.component.comment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CommentViewModel_HiltModules {
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds CommentViewModel's class key to the map marked HiltViewModelMap.KeySet, with the
     * constant true as the entry's value.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(
        CommentViewModel.class
    )
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds CommentViewModel as a ViewModel under the same class key, in the map marked
     * HiltViewModelMap.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CommentViewModel.class)
    public abstract ViewModel binds(CommentViewModel vm);
  }

  private CommentViewModel_HiltModules() {
  }
}
