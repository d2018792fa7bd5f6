/*
 * Declares the method a Dagger component implements to inject an AccountActivity.
 */
package id.selsaro.plus.ui.component.account.details;

public interface AccountActivity_GeneratedInjector {
  void injectAccountActivity(AccountActivity accountActivity);
}
