/*
 * Abstract base for ProductActivity that runs Hilt injection once the activity's Context becomes
 * available. Both constructors register a listener that calls inject(). inject() casts this
 * activity to a component holder and asks its generated component to inject the ProductActivity.
 */
package id.selsaro.plus.ui.component.product;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import id.selsaro.plus.ui.base.BaseActivity;

public abstract class Hilt_ProductActivity extends BaseActivity {
  /**
   * Guard that keeps injection to at most one run per activity instance.
   */
  private boolean injected = false;

  Hilt_ProductActivity() {
    _initHiltInternal();
  }

  Hilt_ProductActivity(boolean isUpdateInsets, boolean isUpdateTopInsets) {
    super(isUpdateInsets, isUpdateTopInsets);
    _initHiltInternal();
  }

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
      // The flag is set before the component call, so a repeated or nested inject() does nothing.
      injected = true;
      ((ProductActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectProductActivity(UnsafeCasts.<ProductActivity>unsafeCast(this));
    }
  }
}
