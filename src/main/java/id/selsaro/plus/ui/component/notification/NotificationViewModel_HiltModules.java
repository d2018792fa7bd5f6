/*
 * Dagger modules that register NotificationViewModel with Hilt's ViewModel maps. KeyModule puts
 * the class key into Hilt's key set. BindsModule maps the same key to the injected
 * NotificationViewModel, typed as ViewModel.
 */
package id.selsaro.plus.ui.component.notification;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NotificationViewModel_HiltModules {
  private NotificationViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(NotificationViewModel.class)
    public static boolean provide() {
      // The value is a constant; the key entry itself is what registers the class.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(NotificationViewModel.class)
    public abstract ViewModel binds(NotificationViewModel vm);
  }
}
