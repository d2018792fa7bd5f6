/*
 * Component contract that fills a DownloadSelectionActivity's injected fields.
 */
package id.selsaro.plus.ui.component.download.selection;

public interface DownloadSelectionActivity_GeneratedInjector {
  void injectDownloadSelectionActivity(DownloadSelectionActivity downloadSelectionActivity);
}
