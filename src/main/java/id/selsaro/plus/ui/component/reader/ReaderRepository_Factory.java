/*
 * Builds ReaderRepository instances from four providers: the API service, bookmark DAO, history
 * DAO and download DAO. create() stores the providers in a factory. Each get() call asks every
 * provider for a value and passes the results to newInstance(), which calls the repository
 * constructor. newInstance() can also be called directly with ready-made dependencies.
 */
package id.selsaro.plus.ui.component.reader;

import dagger.internal.Factory;
import dagger.internal.Provider;

import id.selsaro.plus.data.local.bookmark.BookmarkDao;
import id.selsaro.plus.data.local.download.DownloadDao;
import id.selsaro.plus.data.local.history.HistoryDao;
import id.selsaro.plus.remote.ApiService;

public final class ReaderRepository_Factory implements Factory<ReaderRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<BookmarkDao> bookmarkDaoProvider;

  private final Provider<HistoryDao> historyDaoProvider;

  private final Provider<DownloadDao> downloadDaoProvider;

  private ReaderRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<BookmarkDao> bookmarkDaoProvider, Provider<HistoryDao> historyDaoProvider,
      Provider<DownloadDao> downloadDaoProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.bookmarkDaoProvider = bookmarkDaoProvider;
    this.historyDaoProvider = historyDaoProvider;
    this.downloadDaoProvider = downloadDaoProvider;
  }

  @Override
  public ReaderRepository get() {
    // Each call builds a new ReaderRepository. Whether the four dependencies are shared between
    // repositories depends only on how each provider hands out its values.
    return newInstance(apiServiceProvider.get(), bookmarkDaoProvider.get(), historyDaoProvider.get(), downloadDaoProvider.get());
  }

  public static ReaderRepository_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<BookmarkDao> bookmarkDaoProvider, Provider<HistoryDao> historyDaoProvider,
      Provider<DownloadDao> downloadDaoProvider) {
    return new ReaderRepository_Factory(apiServiceProvider, bookmarkDaoProvider, historyDaoProvider, downloadDaoProvider);
  }

  /**
   * Arguments go to the constructor in this order: API service, bookmark DAO, history DAO,
   * download DAO. The order of create() and the constructor calls above must match it.
   */
  public static ReaderRepository newInstance(ApiService apiService, BookmarkDao bookmarkDao,
      HistoryDao historyDao, DownloadDao downloadDao) {
    return new ReaderRepository(apiService, bookmarkDao, historyDao, downloadDao);
  }
}
