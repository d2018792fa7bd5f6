/*
 * Builds DownloadRepository instances for Dagger from three providers: the API service, the
 * download DAO and the history DAO. create() stores the providers, and get() takes one value from
 * each and hands them to newInstance(), which calls the constructor with them in that fixed order.
 */
package id.selsaro.plus.ui.component.download;

import dagger.internal.Factory;
import dagger.internal.Provider;

import id.selsaro.plus.data.local.download.DownloadDao;
import id.selsaro.plus.data.local.history.HistoryDao;
import id.selsaro.plus.remote.ApiService;

public final class DownloadRepository_Factory implements Factory<DownloadRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DownloadDao> downloadDaoProvider;

  private final Provider<HistoryDao> historyDaoProvider;

  private DownloadRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<DownloadDao> downloadDaoProvider, Provider<HistoryDao> historyDaoProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.downloadDaoProvider = downloadDaoProvider;
    this.historyDaoProvider = historyDaoProvider;
  }

  @Override
  public DownloadRepository get() {
    // Asks every provider again on each call, so whether repositories share a DAO or service
    // instance depends on how those providers are scoped.
    return newInstance(apiServiceProvider.get(), downloadDaoProvider.get(), historyDaoProvider.get());
  }

  public static DownloadRepository_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<DownloadDao> downloadDaoProvider, Provider<HistoryDao> historyDaoProvider) {
    return new DownloadRepository_Factory(apiServiceProvider, downloadDaoProvider, historyDaoProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build a repository without any
   * providers; the argument order must match the DownloadRepository constructor.
   */
  public static DownloadRepository newInstance(ApiService apiService, DownloadDao downloadDao,
      HistoryDao historyDao) {
    return new DownloadRepository(apiService, downloadDao, historyDao);
  }
}
