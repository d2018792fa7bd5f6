/*
 * Declares the single call a Dagger component uses to inject a PurchaseActivity's members.
 */
package id.selsaro.plus.ui.component.purchase.details;

public interface PurchaseActivity_GeneratedInjector {
  void injectPurchaseActivity(PurchaseActivity purchaseActivity);
}
