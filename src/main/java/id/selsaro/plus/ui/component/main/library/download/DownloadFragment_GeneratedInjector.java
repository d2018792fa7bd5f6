/*
 * Declares the method that injects dependencies into one DownloadFragment instance.
 */
package id.selsaro.plus.ui.component.main.library.download;

public interface DownloadFragment_GeneratedInjector {
  void injectDownloadFragment(DownloadFragment downloadFragment);
}
