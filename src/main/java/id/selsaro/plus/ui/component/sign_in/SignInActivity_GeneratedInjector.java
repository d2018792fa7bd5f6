/*
 * Declares the single method a Dagger component implements to fill a SignInActivity's injected
 * fields.
 */
package id.selsaro.plus.ui.component.sign_in;

public interface SignInActivity_GeneratedInjector {
  void injectSignInActivity(SignInActivity signInActivity);
}
