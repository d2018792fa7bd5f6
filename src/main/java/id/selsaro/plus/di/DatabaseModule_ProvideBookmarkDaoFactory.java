package id.selsaro.plus.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import id.selsaro.plus.data.local.AppDatabase;
import id.selsaro.plus.data.local.bookmark.BookmarkDao;

/**
 * Supplies BookmarkDao from the database; unscoped, so each get asks the database again.
 */
public final class DatabaseModule_ProvideBookmarkDaoFactory implements Factory<BookmarkDao> {
  private final Provider<AppDatabase> dbProvider;

  private DatabaseModule_ProvideBookmarkDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public BookmarkDao get() {
    // dbProvider.get() runs on every call, so this factory shares a database only if that provider
    // does.
    return provideBookmarkDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideBookmarkDaoFactory create(Provider<AppDatabase> dbProvider) {
    // A new factory each call; it holds the provider and not a database.
    return new DatabaseModule_ProvideBookmarkDaoFactory(dbProvider);
  }

  public static BookmarkDao provideBookmarkDao(AppDatabase db) {
    // A null BookmarkDao from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideBookmarkDao(db));
  }
}
