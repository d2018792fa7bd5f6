/*
 * Fills SelectionDownloadActivity's fields from its Hilt component the first time the activity
 * gets a context.
 */
package id.selsaro.plus.ui.component.download.selection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import id.selsaro.plus.ui.base.BaseActivity;

public abstract class Hilt_SelectionDownloadActivity extends BaseActivity {
  /**
   * Becomes true on the first inject call and never resets, which keeps injection to one run.
   */
  private boolean injected = false;

  Hilt_SelectionDownloadActivity() {
    super();
    _initHiltInternal();
  }

  Hilt_SelectionDownloadActivity(boolean isUpdateInsets, boolean isUpdateTopInsets) {
    super(isUpdateInsets, isUpdateTopInsets);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection waits for this callback, so it runs when a context is attached rather than inside
    // the constructor.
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
      // The component is reached through an unchecked cast, so this instance must be a
      // GeneratedComponentManagerHolder whose component implements
      // SelectionDownloadActivity_GeneratedInjector.
      injected = true;
      ((SelectionDownloadActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectSelectionDownloadActivity(UnsafeCasts.<SelectionDownloadActivity>unsafeCast(this));
    }
  }
}
