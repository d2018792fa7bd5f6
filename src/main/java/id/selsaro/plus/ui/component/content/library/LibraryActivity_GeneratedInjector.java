/*
 * Declares the call a component uses to fill a LibraryActivity's injected fields.
 */
package id.selsaro.plus.ui.component.content.library;

public interface LibraryActivity_GeneratedInjector {
  void injectLibraryActivity(LibraryActivity libraryActivity);
}
