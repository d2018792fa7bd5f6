/*
 * Declares the single call a Dagger component uses to inject a ProductActivity's members.
 */
package id.selsaro.plus.ui.component.product;

public interface ProductActivity_GeneratedInjector {
  void injectProductActivity(ProductActivity productActivity);
}
