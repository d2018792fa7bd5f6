/*
 * Gives a Dagger component one entry point that fills a ReaderActivity's injected fields.
 */
package id.selsaro.plus.ui.component.reader;

public interface ReaderActivity_GeneratedInjector {
  void injectReaderActivity(ReaderActivity readerActivity);
}
