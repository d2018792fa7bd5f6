/*
 * Declares the call a component uses to fill a FeaturedActivity's injected fields.
 */
package id.selsaro.plus.ui.component.content.featured;

public interface FeaturedActivity_GeneratedInjector {
  void injectFeaturedActivity(FeaturedActivity featuredActivity);
}
