/*
 * Abstract base for PurchaseActivity that runs Hilt injection once the activity's Context becomes
 * available. Both constructors register a listener that calls inject(). inject() casts this
 * activity to a component holder and asks its generated component to inject the PurchaseActivity.
 */
package id.selsaro.plus.ui.component.purchase.details;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import id.selsaro.plus.ui.base.BaseActivity;

public abstract class Hilt_PurchaseActivity extends BaseActivity {
  /**
   * Guard that keeps injection to at most one run per activity instance.
   */
  private boolean injected = false;

  Hilt_PurchaseActivity() {
    _initHiltInternal();
  }

  Hilt_PurchaseActivity(boolean isUpdateInsets, boolean isUpdateTopInsets) {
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
      ((PurchaseActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectPurchaseActivity(UnsafeCasts.<PurchaseActivity>unsafeCast(this));
    }
  }
}
