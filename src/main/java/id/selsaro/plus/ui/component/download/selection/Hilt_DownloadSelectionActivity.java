/*
 * Base activity that has Hilt inject the DownloadSelectionActivity subclass once its context is
 * available. The package-private constructors, one of which the subclass must call, each register
 * a context-available listener that runs inject(). inject() gets this activity's component through
 * a cast to a component holder and hands the activity to its selection injector method.
 */
package id.selsaro.plus.ui.component.download.selection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import id.selsaro.plus.ui.base.BaseActivity;

public abstract class Hilt_DownloadSelectionActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_DownloadSelectionActivity() {
    _initHiltInternal();
  }

  Hilt_DownloadSelectionActivity(boolean isUpdateInsets, boolean isUpdateTopInsets) {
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
    // Checking and setting the flag first turns every repeat call into a no-op.
    if (!injected) {
      injected = true;
      ((DownloadSelectionActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectDownloadSelectionActivity(UnsafeCasts.<DownloadSelectionActivity>unsafeCast(this));
    }
  }
}
