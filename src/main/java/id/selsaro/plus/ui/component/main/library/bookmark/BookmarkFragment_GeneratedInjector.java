/*
 * Declares the method that injects dependencies into one BookmarkFragment instance.
 */
package id.selsaro.plus.ui.component.main.library.bookmark;

public interface BookmarkFragment_GeneratedInjector {
  void injectBookmarkFragment(BookmarkFragment bookmarkFragment);
}
