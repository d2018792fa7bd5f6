/*
 * Builds LibraryRepository objects from five providers: the remote ApiService and the history,
 * bookmark, collection and download DAOs. create stores the providers. Each get() pulls one value
 * from every provider and passes them to newInstance, which calls the constructor. This factory
 * keeps no instance, so every get() returns a new repository unless the caller applies a scope.
 */
package id.selsaro.plus.ui.component.main.library;

import dagger.internal.Factory;
import dagger.internal.Provider;

import id.selsaro.plus.data.local.bookmark.BookmarkDao;
import id.selsaro.plus.data.local.collection.CollectionDao;
import id.selsaro.plus.data.local.download.DownloadDao;
import id.selsaro.plus.data.local.history.HistoryDao;
import id.selsaro.plus.remote.ApiService;

public final class LibraryRepository_Factory implements Factory<LibraryRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<HistoryDao> historyDaoProvider;

  private final Provider<BookmarkDao> bookmarkDaoProvider;

  private final Provider<CollectionDao> collectionDaoProvider;

  private final Provider<DownloadDao> downloadDaoProvider;

  private LibraryRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<HistoryDao> historyDaoProvider, Provider<BookmarkDao> bookmarkDaoProvider,
      Provider<CollectionDao> collectionDaoProvider, Provider<DownloadDao> downloadDaoProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.historyDaoProvider = historyDaoProvider;
    this.bookmarkDaoProvider = bookmarkDaoProvider;
    this.collectionDaoProvider = collectionDaoProvider;
    this.downloadDaoProvider = downloadDaoProvider;
  }

  @Override
  public LibraryRepository get() {
    // The five provider calls run left to right before the constructor. If any one of them throws,
    // no repository is built.
    return newInstance(apiServiceProvider.get(), historyDaoProvider.get(), bookmarkDaoProvider.get(), collectionDaoProvider.get(), downloadDaoProvider.get());
  }

  public static LibraryRepository_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<HistoryDao> historyDaoProvider, Provider<BookmarkDao> bookmarkDaoProvider,
      Provider<CollectionDao> collectionDaoProvider, Provider<DownloadDao> downloadDaoProvider) {
    return new LibraryRepository_Factory(apiServiceProvider, historyDaoProvider, bookmarkDaoProvider, collectionDaoProvider, downloadDaoProvider);
  }

  /**
   * Builds a repository from dependencies the caller already holds, with no providers involved.
   * The argument order must match the LibraryRepository constructor: ApiService first, then the
   * history, bookmark, collection and download DAOs.
   */
  public static LibraryRepository newInstance(ApiService apiService, HistoryDao historyDao,
      BookmarkDao bookmarkDao, CollectionDao collectionDao, DownloadDao downloadDao) {
    return new LibraryRepository(apiService, historyDao, bookmarkDao, collectionDao, downloadDao);
  }
}
