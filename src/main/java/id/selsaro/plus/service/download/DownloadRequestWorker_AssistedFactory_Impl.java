/*
 * Adapts the assisted-factory interface to the worker factory: create passes WorkManager's context
 * and parameters to delegateFactory.get, and createFactoryProvider wraps one adapter instance in a
 * Provider, so the graph returns that same object every time.
 */
package id.selsaro.plus.service.download;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * Passes the assisted context and parameters to the worker factory, which adds the injected
 * dependencies.
 */
public final class DownloadRequestWorker_AssistedFactory_Impl implements DownloadRequestWorker_AssistedFactory {
  private final DownloadRequestWorker_Factory delegateFactory;

  DownloadRequestWorker_AssistedFactory_Impl(DownloadRequestWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DownloadRequestWorker create(Context context, WorkerParameters params) {
    // Each call builds a new worker; the delegate resolves the injected dependencies at this
    // point.
    return delegateFactory.get(context, params);
  }

  public static Provider<DownloadRequestWorker_AssistedFactory> createFactoryProvider(
      DownloadRequestWorker_Factory delegateFactory) {
    return InstanceFactory.create(new DownloadRequestWorker_AssistedFactory_Impl(delegateFactory));
  }
}
