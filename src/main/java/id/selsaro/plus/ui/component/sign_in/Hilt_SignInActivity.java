/*
 * Base class for SignInActivity that runs Hilt field injection once the activity's context becomes
 * available. Both constructors call BaseActivity first and then register a context listener that
 * calls inject. inject gets the component through GeneratedComponentManagerHolder, casts it to the
 * sign-in injector and injects this activity.
 */
package id.selsaro.plus.ui.component.sign_in;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import id.selsaro.plus.ui.base.BaseActivity;

public abstract class Hilt_SignInActivity extends BaseActivity {
  /**
   * Set to true before injecting, so a later call to inject returns without touching the component
   * again.
   */
  private boolean injected = false;

  Hilt_SignInActivity() {
    super();
    _initHiltInternal();
  }

  Hilt_SignInActivity(boolean isUpdateInsets, boolean isUpdateTopInsets) {
    super(isUpdateInsets, isUpdateTopInsets);
    _initHiltInternal();
  }

  // Injection runs as soon as the activity gets its context.
  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SignInActivity_GeneratedInjector) (UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent())).injectSignInActivity(UnsafeCasts.<SignInActivity>unsafeCast(this));
    }
  }
}
