/*
 * Injects CollectionActivity's dependencies once a context becomes available, by asking the
 * activity's Hilt component to fill its fields.
 */
package id.selsaro.plus.ui.component.collection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import id.selsaro.plus.ui.base.BaseActivity;

public abstract class Hilt_CollectionActivity extends BaseActivity {
  /**
   * Guards inject so the fields are filled at most once per activity instance.
   */
  private boolean injected = false;

  Hilt_CollectionActivity() {
    super();
    // Both constructors register the listener, so injection is tied to context availability
    // whichever superclass constructor runs.
    _initHiltInternal();
  }

  Hilt_CollectionActivity(boolean isUpdateInsets, boolean isUpdateTopInsets) {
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
      // The flag is set before injecting, so a repeated call, including one made during injection,
      // does nothing.
      injected = true;
      ((CollectionActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectCollectionActivity(UnsafeCasts.<CollectionActivity>unsafeCast(this));
    }
  }
}
