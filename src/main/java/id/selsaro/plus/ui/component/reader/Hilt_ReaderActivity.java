/*
 * Makes ReaderActivity fill its Dagger-injected fields once its context becomes available. Each
 * constructor adds a context-available listener that calls inject(). inject() reads the component
 * from this activity as a component holder and passes the activity to the component's
 * ReaderActivity injection method. The injected flag limits this to one run per instance.
 */
package id.selsaro.plus.ui.component.reader;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import id.selsaro.plus.ui.base.BaseActivity;

/**
 * A class extending {@link BaseActivity BaseActivity} that injects itself once a context is available.
 */
public abstract class Hilt_ReaderActivity extends BaseActivity {
  /**
   * Flipped before the component call, so any repeated inject() call does nothing.
   */
  private boolean injected = false;

  Hilt_ReaderActivity() {
    super();
    _initHiltInternal();
  }

  Hilt_ReaderActivity(boolean isUpdateInsets, boolean isUpdateTopInsets) {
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
      injected = true;
      ((ReaderActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).injectReaderActivity((ReaderActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
