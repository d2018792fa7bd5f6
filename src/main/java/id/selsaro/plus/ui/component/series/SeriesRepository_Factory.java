/*
 * Dagger factory for SeriesRepository, which needs an ApiService plus bookmark, history,
 * collection and download DAOs. create stores one provider for each dependency. get() pulls one
 * value from each provider and passes them to newInstance, which calls the repository constructor
 * in this order: ApiService, bookmark, history, collection, download.
 */
package id.selsaro.plus.ui.component.series;

import dagger.internal.Factory;
import dagger.internal.Provider;

import id.selsaro.plus.data.local.bookmark.BookmarkDao;
import id.selsaro.plus.data.local.collection.CollectionDao;
import id.selsaro.plus.data.local.download.DownloadDao;
import id.selsaro.plus.data.local.history.HistoryDao;
import id.selsaro.plus.remote.ApiService;

public final class SeriesRepository_Factory implements Factory<SeriesRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<BookmarkDao> bookmarkDaoProvider;

  private final Provider<HistoryDao> historyDaoProvider;

  private final Provider<CollectionDao> collectionDaoProvider;

  private final Provider<DownloadDao> downloadDaoProvider;

  /**
   * Private, so instances come only from create.
   */
  private SeriesRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<BookmarkDao> bookmarkDaoProvider, Provider<HistoryDao> historyDaoProvider,
      Provider<CollectionDao> collectionDaoProvider, Provider<DownloadDao> downloadDaoProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.bookmarkDaoProvider = bookmarkDaoProvider;
    this.historyDaoProvider = historyDaoProvider;
    this.collectionDaoProvider = collectionDaoProvider;
    this.downloadDaoProvider = downloadDaoProvider;
  }

  @Override
  public SeriesRepository get() {
    // The providers are read in parameter order on every call, and a new repository is built each
    // time. Whether the service and DAOs are shared instances depends on the providers passed to
    // create.
    return newInstance(apiServiceProvider.get(), bookmarkDaoProvider.get(), historyDaoProvider.get(), collectionDaoProvider.get(), downloadDaoProvider.get());
  }

  public static SeriesRepository_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<BookmarkDao> bookmarkDaoProvider, Provider<HistoryDao> historyDaoProvider,
      Provider<CollectionDao> collectionDaoProvider, Provider<DownloadDao> downloadDaoProvider) {
    return new SeriesRepository_Factory(apiServiceProvider, bookmarkDaoProvider, historyDaoProvider, collectionDaoProvider, downloadDaoProvider);
  }

  /**
   * Lets callers build a repository from ready dependencies without providers; the argument order
   * matches the constructor.
   */
  public static SeriesRepository newInstance(ApiService apiService, BookmarkDao bookmarkDao,
      HistoryDao historyDao, CollectionDao collectionDao, DownloadDao downloadDao) {
    return new SeriesRepository(apiService, bookmarkDao, historyDao, collectionDao, downloadDao);
  }
}
