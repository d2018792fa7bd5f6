/*
 * Component contract that fills a DownloadOfflineActivity's injected fields.
 */
package id.selsaro.plus.ui.component.download.offline;

public interface DownloadOfflineActivity_GeneratedInjector {
  void injectDownloadOfflineActivity(DownloadOfflineActivity downloadOfflineActivity);
}
