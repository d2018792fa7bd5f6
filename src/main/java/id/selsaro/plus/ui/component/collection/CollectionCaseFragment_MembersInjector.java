/*
 * Fills a CollectionCaseFragment's collectionDao field with a DAO taken from a Dagger Provider.
 * The create method wraps the provider, and injectMembers does the work.
 */
package id.selsaro.plus.ui.component.collection;

import dagger.MembersInjector;
import dagger.internal.Provider;

import id.selsaro.plus.data.local.collection.CollectionDao;

public final class CollectionCaseFragment_MembersInjector implements MembersInjector<CollectionCaseFragment> {
  private final Provider<CollectionDao> collectionDaoProvider;

  private CollectionCaseFragment_MembersInjector(Provider<CollectionDao> collectionDaoProvider) {
    this.collectionDaoProvider = collectionDaoProvider;
  }

  @Override
  public void injectMembers(CollectionCaseFragment instance) {
    // The provider's get is called on every injection, so whether fragments share one
    // CollectionDao depends on that provider, not on this class.
    injectCollectionDao(instance, collectionDaoProvider.get());
  }

  public static MembersInjector<CollectionCaseFragment> create(
      Provider<CollectionDao> collectionDaoProvider) {
    return new CollectionCaseFragment_MembersInjector(collectionDaoProvider);
  }

  public static void injectCollectionDao(CollectionCaseFragment instance,
      CollectionDao collectionDao) {
    instance.collectionDao = collectionDao;
  }
}
