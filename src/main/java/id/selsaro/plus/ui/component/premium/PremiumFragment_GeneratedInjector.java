/*
 * Declares the single call a Dagger component uses to inject a PremiumFragment's members.
 */
package id.selsaro.plus.ui.component.premium;

public interface PremiumFragment_GeneratedInjector {
  void injectPremiumFragment(PremiumFragment premiumFragment);
}
