package id.selsaro.plus.ui.component.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import id.selsaro.plus.ui.base.BaseActivity;

/**
 * Base for SettingsActivity that injects its fields when the activity gets its context.
 */
public abstract class Hilt_SettingsActivity extends BaseActivity {
  /**
   * Guards against a second injection if the context callback fires again.
   */
  private boolean injected = false;

  Hilt_SettingsActivity() {
    super();
    _initHiltInternal();
  }

  /**
   * Both constructors must register the listener; a constructor that skipped it would leave the
   * fields uninjected.
   */
  Hilt_SettingsActivity(boolean isUpdateInsets, boolean isUpdateTopInsets) {
    super(isUpdateInsets, isUpdateTopInsets);
    _initHiltInternal();
  }

  // Injection runs as soon as the activity gets its context, before onCreate of the subclass.
  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Overrides the hook of BaseActivity, so an inject() call from there lands here and is kept to
   * one run by the flag.
   */
  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SettingsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSettingsActivity(UnsafeCasts.<SettingsActivity>unsafeCast(this));
    }
  }
}
