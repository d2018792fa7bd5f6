/*
 * Declares the method a Dagger component implements to inject the members of a BaseActivity.
 */
package id.selsaro.plus.ui.base;

public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
