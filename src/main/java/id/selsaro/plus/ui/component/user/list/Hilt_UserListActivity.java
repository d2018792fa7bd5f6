/*
 * Base for UserListActivity that fills its injected fields through the activity's generated
 * component once a context becomes available.
 */
package id.selsaro.plus.ui.component.user.list;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import id.selsaro.plus.ui.base.BaseActivity;

public abstract class Hilt_UserListActivity extends BaseActivity {
  /**
   * Keeps injection to one run even if the context callback fires again.
   */
  private boolean injected = false;

  Hilt_UserListActivity() {
    _initHiltInternal();
  }

  Hilt_UserListActivity(boolean isUpdateInsets, boolean isUpdateTopInsets) {
    super(isUpdateInsets, isUpdateTopInsets);
    _initHiltInternal();
  }

  /**
   * The listener is registered in the constructor, so injection happens before the subclass's
   * onCreate.
   */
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
      ((UserListActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectUserListActivity((UserListActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
