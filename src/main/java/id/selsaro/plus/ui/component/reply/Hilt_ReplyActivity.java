/*
 * Makes ReplyActivity fill its Dagger-injected fields once its context becomes available. Both
 * constructors register a context-available listener that calls inject(). inject() reads the
 * component from this activity as a component holder and hands the activity to the component's
 * ReplyActivity injection method. The injected flag restricts this to one run.
 */
package id.selsaro.plus.ui.component.reply;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import id.selsaro.plus.ui.base.BaseActivity;

/**
 * A class extending {@link BaseActivity BaseActivity} that injects itself once a context is available.
 */
public abstract class Hilt_ReplyActivity extends BaseActivity {
  /**
   * Set before the component call, so a repeated inject() call skips injection.
   */
  private boolean injected = false;

  Hilt_ReplyActivity() {
    super();
    _initHiltInternal();
  }

  Hilt_ReplyActivity(boolean isUpdateInsets, boolean isUpdateTopInsets) {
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
      ((ReplyActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).injectReplyActivity((ReplyActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
