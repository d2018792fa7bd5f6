package id.selsaro.plus.service.download;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts the worker's factory in the map HiltWorkerFactory reads, keyed by the worker class name
 * that WorkManager stores with each request.
 */
@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = DownloadRequestWorker.class
)
public interface DownloadRequestWorker_HiltModule {
  /**
   * The key must equal DownloadRequestWorker's fully qualified name; after a rename or package
   * move, requests saved under the old name would find no factory in this map.
   */
  @Binds
  @IntoMap
  @StringKey("id.selsaro.plus.service.download.DownloadRequestWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      DownloadRequestWorker_AssistedFactory factory);
}
