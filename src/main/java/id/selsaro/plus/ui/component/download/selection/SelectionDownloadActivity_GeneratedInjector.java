/*
 * Declares the call that fills a SelectionDownloadActivity's fields from its component.
 */
package id.selsaro.plus.ui.component.download.selection;

public interface SelectionDownloadActivity_GeneratedInjector {
  void injectSelectionDownloadActivity(SelectionDownloadActivity selectionDownloadActivity);
}
