/*
 * Declares the call that fills a CollectionActivity's fields from its component.
 */
package id.selsaro.plus.ui.component.collection;

public interface CollectionActivity_GeneratedInjector {
  void injectCollectionActivity(CollectionActivity collectionActivity);
}
