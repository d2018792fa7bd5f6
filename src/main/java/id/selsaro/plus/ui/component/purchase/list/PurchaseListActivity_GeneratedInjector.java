/*
 * Gives a Dagger component one entry point that fills a PurchaseListActivity's injected fields.
 */
package id.selsaro.plus.ui.component.purchase.list;

public interface PurchaseListActivity_GeneratedInjector {
  void injectPurchaseListActivity(PurchaseListActivity purchaseListActivity);
}
