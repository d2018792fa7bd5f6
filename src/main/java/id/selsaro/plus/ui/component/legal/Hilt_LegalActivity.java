/*
 * Base activity that has Hilt inject LegalActivity once a context is available. Each constructor,
 * including the one forwarding the insets flags to BaseActivity, registers a listener that calls
 * inject(). inject() casts this activity to a component holder and passes it to that component's
 * legal-activity injector.
 */
package id.selsaro.plus.ui.component.legal;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import id.selsaro.plus.ui.base.BaseActivity;

public abstract class Hilt_LegalActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_LegalActivity() {
    _initHiltInternal();
  }

  Hilt_LegalActivity(boolean isUpdateInsets, boolean isUpdateTopInsets) {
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
    // The flag stops a second call from injecting the fields again.
    if (!injected) {
      injected = true;
      ((LegalActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectLegalActivity(UnsafeCasts.<LegalActivity>unsafeCast(this));
    }
  }
}
