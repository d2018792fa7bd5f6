/*
 * Builds MainRepository from six providers: the API service plus account, notification, history,
 * bookmark and download DAOs. create stores the providers. get() then pulls one value from each in
 * constructor order and passes them to newInstance, which calls the MainRepository constructor.
 * Since newInstance is static, code that already holds the six dependencies can build a repository
 * without any providers.
 */
package id.selsaro.plus.ui.component.main;

import dagger.internal.Factory;
import dagger.internal.Provider;

import id.selsaro.plus.data.local.account.AccountDao;
import id.selsaro.plus.data.local.bookmark.BookmarkDao;
import id.selsaro.plus.data.local.download.DownloadDao;
import id.selsaro.plus.data.local.history.HistoryDao;
import id.selsaro.plus.data.local.notification.NotificationDao;
import id.selsaro.plus.remote.ApiService;

public final class MainRepository_Factory implements Factory<MainRepository> {
  /**
   * Providers are stored instead of values, so dependencies are resolved when get() runs, not when
   * the factory is built.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AccountDao> accountDaoProvider;

  private final Provider<NotificationDao> notificationDaoProvider;

  private final Provider<HistoryDao> historyDaoProvider;

  private final Provider<BookmarkDao> bookmarkDaoProvider;

  private final Provider<DownloadDao> downloadDaoProvider;

  private MainRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<AccountDao> accountDaoProvider, Provider<NotificationDao> notificationDaoProvider,
      Provider<HistoryDao> historyDaoProvider, Provider<BookmarkDao> bookmarkDaoProvider,
      Provider<DownloadDao> downloadDaoProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.accountDaoProvider = accountDaoProvider;
    this.notificationDaoProvider = notificationDaoProvider;
    this.historyDaoProvider = historyDaoProvider;
    this.bookmarkDaoProvider = bookmarkDaoProvider;
    this.downloadDaoProvider = downloadDaoProvider;
  }

  @Override
  public MainRepository get() {
    // Each call resolves all six providers and builds a new repository; the argument order mirrors
    // the newInstance parameters.
    return newInstance(apiServiceProvider.get(), accountDaoProvider.get(), notificationDaoProvider.get(), historyDaoProvider.get(), bookmarkDaoProvider.get(), downloadDaoProvider.get());
  }

  public static MainRepository_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<AccountDao> accountDaoProvider, Provider<NotificationDao> notificationDaoProvider,
      Provider<HistoryDao> historyDaoProvider, Provider<BookmarkDao> bookmarkDaoProvider,
      Provider<DownloadDao> downloadDaoProvider) {
    return new MainRepository_Factory(apiServiceProvider, accountDaoProvider, notificationDaoProvider, historyDaoProvider, bookmarkDaoProvider, downloadDaoProvider);
  }

  /**
   * Returns a new object every time; nothing in this factory caches the result.
   */
  public static MainRepository newInstance(ApiService apiService, AccountDao accountDao,
      NotificationDao notificationDao, HistoryDao historyDao, BookmarkDao bookmarkDao,
      DownloadDao downloadDao) {
    return new MainRepository(apiService, accountDao, notificationDao, historyDao, bookmarkDao, downloadDao);
  }
}
