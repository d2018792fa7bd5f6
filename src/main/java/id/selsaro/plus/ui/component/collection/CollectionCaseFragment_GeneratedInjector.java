/*
 * Interface a Dagger component implements so a CollectionCaseFragment can be handed to it for
 * injection.
 */
package id.selsaro.plus.ui.component.collection;

public interface CollectionCaseFragment_GeneratedInjector {
  void injectCollectionCaseFragment(CollectionCaseFragment collectionCaseFragment);
}
