package id.selsaro.plus.service.download;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * Lets HiltWorkerFactory build the worker with the context and parameters WorkManager hands it.
 */
@AssistedFactory
public interface DownloadRequestWorker_AssistedFactory extends WorkerAssistedFactory<DownloadRequestWorker> {
}
