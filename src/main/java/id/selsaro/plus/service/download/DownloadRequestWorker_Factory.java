/*
 * Joins the per-run Context and WorkerParameters, which only WorkManager can supply, with
 * providers for the preferences and download DAO dependencies. get resolves both providers on
 * every call and passes everything to newInstance, which calls the worker constructor.
 */
package id.selsaro.plus.service.download;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Provider;

import id.selsaro.plus.data.local.download.DownloadDao;
import id.selsaro.plus.utils.PreferencesManager;

/**
 * Builds a DownloadRequestWorker from the assisted arguments and providers for the rest.
 */
public final class DownloadRequestWorker_Factory {
  private final Provider<PreferencesManager> preferencesProvider;

  private final Provider<DownloadDao> downloadDaoProvider;

  private DownloadRequestWorker_Factory(Provider<PreferencesManager> preferencesProvider,
      Provider<DownloadDao> downloadDaoProvider) {
    this.preferencesProvider = preferencesProvider;
    this.downloadDaoProvider = downloadDaoProvider;
  }

  public DownloadRequestWorker get(Context context, WorkerParameters params) {
    // The providers are read here rather than in the constructor, so each worker receives whatever
    // instance the binding yields when that worker is created.
    return newInstance(context, params, preferencesProvider.get(), downloadDaoProvider.get());
  }

  public static DownloadRequestWorker_Factory create(
      Provider<PreferencesManager> preferencesProvider, Provider<DownloadDao> downloadDaoProvider) {
    return new DownloadRequestWorker_Factory(preferencesProvider, downloadDaoProvider);
  }

  /**
   * The argument order must match the DownloadRequestWorker constructor.
   */
  public static DownloadRequestWorker newInstance(Context context, WorkerParameters params,
      PreferencesManager preferences, DownloadDao downloadDao) {
    return new DownloadRequestWorker(context, params, preferences, downloadDao);
  }
}
