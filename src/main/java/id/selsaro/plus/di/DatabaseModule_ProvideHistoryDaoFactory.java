package id.selsaro.plus.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import id.selsaro.plus.data.local.AppDatabase;
import id.selsaro.plus.data.local.history.HistoryDao;

/**
 * Supplies HistoryDao from the database; unscoped, so each get asks the database again.
 */
public final class DatabaseModule_ProvideHistoryDaoFactory implements Factory<HistoryDao> {
  private final Provider<AppDatabase> dbProvider;

  private DatabaseModule_ProvideHistoryDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public HistoryDao get() {
    // Each get asks dbProvider again; sharing one database depends on that provider's scope.
    return provideHistoryDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideHistoryDaoFactory create(Provider<AppDatabase> dbProvider) {
    // A new factory per call, holding the provider rather than a database.
    return new DatabaseModule_ProvideHistoryDaoFactory(dbProvider);
  }

  public static HistoryDao provideHistoryDao(AppDatabase db) {
    // A null HistoryDao from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideHistoryDao(db));
  }
}
