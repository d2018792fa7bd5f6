/*
 * Superclass of AccountActivity that starts Hilt injection. Both constructors register a listener
 * that calls inject() once a Context is available. inject() casts the activity to
 * GeneratedComponentManagerHolder and asks its component for the AccountActivity injector, so a
 * subclass that is not that holder fails with ClassCastException.
 */
package id.selsaro.plus.ui.component.account.details;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import id.selsaro.plus.ui.base.BaseActivity;

public abstract class Hilt_AccountActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_AccountActivity() {
    _initHiltInternal();
  }

  Hilt_AccountActivity(boolean updateInsets, boolean updateTopInsets) {
    super(updateInsets, updateTopInsets);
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
    // The flag makes any later call to inject() do nothing, so the fields are injected only once.
    if (!injected) {
      injected = true;
      ((AccountActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectAccountActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
