/*
 * Declares the single method a Dagger component implements to fill a SplashActivity's injected
 * fields.
 */
package id.selsaro.plus.ui.component.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
