/*
 * Declares the method that injects dependencies into one NewsFragment instance.
 */
package id.selsaro.plus.ui.component.main.news;

public interface NewsFragment_GeneratedInjector {
  void injectNewsFragment(NewsFragment newsFragment);
}
