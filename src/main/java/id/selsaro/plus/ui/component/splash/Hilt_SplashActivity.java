package id.selsaro.plus.ui.component.splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import id.selsaro.plus.ui.base.BaseActivity;

/**
 * Base for SplashActivity that injects its fields when the activity gets its context.
 */
public abstract class Hilt_SplashActivity extends BaseActivity {
  /**
   * Guards against a second injection if the context callback fires again.
   */
  private boolean injected = false;

  /**
   * Every constructor registers the listener, so no construction path skips injection.
   */
  Hilt_SplashActivity() {
    super();
    _initHiltInternal();
  }

  Hilt_SplashActivity(boolean isUpdateInsets, boolean isUpdateTopInsets) {
    super(isUpdateInsets, isUpdateTopInsets);
    _initHiltInternal();
  }

  // Only the secure flag is given; the insets flags keep BaseActivity's defaults.
  Hilt_SplashActivity(boolean secureFlag) {
    super(true, false, secureFlag);
    _initHiltInternal();
  }

  // Injection runs as soon as the activity gets its context, before onCreate of the subclass.
  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * The casts rely on the component implementing SplashActivity_GeneratedInjector and on this
   * being a SplashActivity.
   */
  @Override
  protected void inject() {
    if (!injected) {
      // Raised before the component call, so a reentrant inject() returns at once.
      injected = true;
      ((SplashActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSplashActivity(UnsafeCasts.<SplashActivity>unsafeCast(this));
    }
  }
}
