/*
 * Component contract that fills an AccountFragment's injected fields.
 */
package id.selsaro.plus.ui.component.main.account;

public interface AccountFragment_GeneratedInjector {
  void injectAccountFragment(AccountFragment accountFragment);
}
