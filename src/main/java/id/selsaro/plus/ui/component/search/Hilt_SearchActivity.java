/*
 * Abstract base that SearchActivity extends so Hilt can inject its members. Both constructors add
 * a context-available listener that calls inject(). inject() casts this activity's held component
 * to SearchActivity_GeneratedInjector and asks it to inject this instance.
 */
package id.selsaro.plus.ui.component.search;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import id.selsaro.plus.ui.base.BaseActivity;

public abstract class Hilt_SearchActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_SearchActivity() {
    super();
    _initHiltInternal();
  }

  Hilt_SearchActivity(boolean updateInsets, boolean updateTopInsets) {
    super(updateInsets, updateTopInsets);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(
        new OnContextAvailableListener() {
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
    // Marked before injecting, so repeat calls from the listener or a subclass are ignored and
    // members are injected only once.
    injected = true;
    ((SearchActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
        .injectSearchActivity((SearchActivity) UnsafeCasts.<SearchActivity>unsafeCast(this));
  }
}
