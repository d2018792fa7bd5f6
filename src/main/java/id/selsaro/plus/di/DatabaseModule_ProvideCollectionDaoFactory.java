package id.selsaro.plus.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import id.selsaro.plus.data.local.AppDatabase;
import id.selsaro.plus.data.local.collection.CollectionDao;

/**
 * Supplies CollectionDao from the database; unscoped, so each get asks the database again.
 */
public final class DatabaseModule_ProvideCollectionDaoFactory implements Factory<CollectionDao> {
  private final Provider<AppDatabase> dbProvider;

  private DatabaseModule_ProvideCollectionDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public CollectionDao get() {
    // Each get asks dbProvider again; a shared database comes only from that provider's scope.
    return provideCollectionDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideCollectionDaoFactory create(Provider<AppDatabase> dbProvider) {
    // Each call builds a new factory around the provider, not around a database.
    return new DatabaseModule_ProvideCollectionDaoFactory(dbProvider);
  }

  public static CollectionDao provideCollectionDao(AppDatabase db) {
    // A null CollectionDao from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideCollectionDao(db));
  }
}
