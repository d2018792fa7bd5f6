/*
 * Component contract that fills a MainActivity's injected fields.
 */
package id.selsaro.plus.ui.component.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
