/*
 * Declares the method a Dagger component implements to inject an UpdateAccountActivity.
 */
package id.selsaro.plus.ui.component.account.update;

public interface UpdateAccountActivity_GeneratedInjector {
  void injectUpdateAccountActivity(UpdateAccountActivity updateAccountActivity);
}
