/*
 * Declares the call a component uses to fill a PopularActivity's injected fields.
 */
package id.selsaro.plus.ui.component.content.popular;

public interface PopularActivity_GeneratedInjector {
  void injectPopularActivity(PopularActivity popularActivity);
}
