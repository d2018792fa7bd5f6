/*
 * Base activity that has Hilt inject the DownloadOfflineActivity subclass as soon as its context
 * becomes available. Both package-private constructors register a context-available listener that
 * calls inject(). inject() casts this activity to a component holder, treats its component as the
 * offline-download injector and passes this activity in.
 */
package id.selsaro.plus.ui.component.download.offline;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import id.selsaro.plus.ui.base.BaseActivity;

public abstract class Hilt_DownloadOfflineActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_DownloadOfflineActivity() {
    _initHiltInternal();
  }

  Hilt_DownloadOfflineActivity(boolean isUpdateInsets, boolean isUpdateTopInsets) {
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
    // The flag is set before injecting, so any later call, from the listener or elsewhere, returns
    // at once and fields are assigned a single time.
    if (!injected) {
      injected = true;
      ((DownloadOfflineActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectDownloadOfflineActivity(UnsafeCasts.<DownloadOfflineActivity>unsafeCast(this));
    }
  }
}
