/*
 * Declares the method that injects dependencies into one HistoryFragment instance.
 */
package id.selsaro.plus.ui.component.main.library.history;

public interface HistoryFragment_GeneratedInjector {
  void injectHistoryFragment(HistoryFragment historyFragment);
}
