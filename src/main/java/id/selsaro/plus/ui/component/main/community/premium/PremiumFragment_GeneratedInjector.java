/*
 * Declares the hook that fills a PremiumFragment's injected fields.
 */
package id.selsaro.plus.ui.component.main.community.premium;

public interface PremiumFragment_GeneratedInjector {
  void injectPremiumFragment(PremiumFragment premiumFragment);
}
