/*
 * Declares the method that injects dependencies into one CollectionFragment instance.
 */
package id.selsaro.plus.ui.component.main.library.collection;

public interface CollectionFragment_GeneratedInjector {
  void injectCollectionFragment(CollectionFragment collectionFragment);
}
