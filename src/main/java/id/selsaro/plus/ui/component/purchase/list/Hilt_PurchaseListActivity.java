/*
 * Makes PurchaseListActivity fill its Dagger-injected fields once its context becomes available.
 * Both constructors register a context-available listener that calls inject(). inject() casts this
 * activity to a component holder, takes its component as a PurchaseListActivity_GeneratedInjector
 * and passes the activity to it. The injected flag makes later calls do nothing.
 */
package id.selsaro.plus.ui.component.purchase.list;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import id.selsaro.plus.ui.base.BaseActivity;

/**
 * A class extending {@link BaseActivity BaseActivity} that injects itself once a context is available.
 */
public abstract class Hilt_PurchaseListActivity extends BaseActivity {
  /**
   * Set to true before the component call, so a second inject() call, whether from the listener or
   * from a subclass, skips injection.
   */
  private boolean injected = false;

  Hilt_PurchaseListActivity() {
    super();
    _initHiltInternal();
  }

  Hilt_PurchaseListActivity(boolean isUpdateInsets, boolean isUpdateTopInsets) {
    super(isUpdateInsets, isUpdateTopInsets);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The listener only fires once a context is available, so injection waits until then instead
    // of running inside the constructor.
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
      ((PurchaseListActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent())
          .injectPurchaseListActivity((PurchaseListActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
