/*
 * Base class for CatalogueActivity that injects the activity's fields once a Context becomes
 * available. Both constructors register a context listener that calls inject. The inject method
 * casts the activity to a GeneratedComponentManagerHolder, takes its component as a
 * CatalogueActivity_GeneratedInjector, and hands the activity over.
 */
package id.selsaro.plus.ui.component.content.catalogue;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import id.selsaro.plus.ui.base.BaseActivity;

public abstract class Hilt_CatalogueActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_CatalogueActivity() {
    _initHiltInternal();
  }

  Hilt_CatalogueActivity(boolean isUpdateInsets, boolean isUpdateTopInsets) {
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
    // The flag is set before injecting, so any repeated call to inject does nothing.
    if (!injected) {
      injected = true;
      ((CatalogueActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCatalogueActivity((CatalogueActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
