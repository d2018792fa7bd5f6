/*
 * Declares the call a component uses to fill a DownloadActivity's injected fields.
 */
package id.selsaro.plus.ui.component.download.details;

public interface DownloadActivity_GeneratedInjector {
  void injectDownloadActivity(DownloadActivity downloadActivity);
}
