/*
 * Declares the method that injects dependencies into one LibraryFragment instance.
 */
package id.selsaro.plus.ui.component.main.library;

public interface LibraryFragment_GeneratedInjector {
  void injectLibraryFragment(LibraryFragment libraryFragment);
}
