/*
 * Abstract base for NotificationActivity that runs Hilt injection once the activity's Context
 * becomes available. Both constructors register a context-available listener that calls inject().
 * inject() casts this activity to a component holder, takes its generated component, and asks it
 * to inject the NotificationActivity.
 */
package id.selsaro.plus.ui.component.notification;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import id.selsaro.plus.ui.base.BaseActivity;

public abstract class Hilt_NotificationActivity extends BaseActivity {
  /**
   * Guard that keeps injection to at most one run, even if inject() is called again by the
   * listener or by a subclass.
   */
  private boolean injected = false;

  Hilt_NotificationActivity() {
    _initHiltInternal();
  }

  Hilt_NotificationActivity(boolean isUpdateInsets,
      boolean isUpdateTopInsets) {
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
      // The flag is set before the component call, so a nested call to inject() during injection
      // returns at once.
      injected = true;
      ((NotificationActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectNotificationActivity(UnsafeCasts.<NotificationActivity>unsafeCast(this));
    }
  }
}
