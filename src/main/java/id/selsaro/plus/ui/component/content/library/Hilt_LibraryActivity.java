/*
 * Base class that injects LibraryActivity's fields once the activity's context becomes available.
 * Both constructors register a listener that calls inject(), and the injected flag makes any call
 * after the first return without doing anything.
 */
package id.selsaro.plus.ui.component.content.library;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import id.selsaro.plus.ui.base.BaseActivity;

public abstract class Hilt_LibraryActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_LibraryActivity() {
    _initHiltInternal();
  }

  /**
   * Passes the inset flags up to BaseActivity first, then registers the same injection listener as
   * the other constructor.
   */
  Hilt_LibraryActivity(boolean isUpdateInsets, boolean isUpdateTopInsets) {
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
    if (injected) {
      return;
    }
    // Set before the injection call, so a nested call returns early; the casts that follow throw
    // ClassCastException unless this activity holds a component implementing
    // LibraryActivity_GeneratedInjector.
    injected = true;
    ((LibraryActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectLibraryActivity(UnsafeCasts.<LibraryActivity>unsafeCast(this));
  }
}
