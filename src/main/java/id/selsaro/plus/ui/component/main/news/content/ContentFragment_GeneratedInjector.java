/*
 * Declares the single call a Dagger component uses to inject a ContentFragment's members.
 */
package id.selsaro.plus.ui.component.main.news.content;

public interface ContentFragment_GeneratedInjector {
  void injectContentFragment(ContentFragment contentFragment);
}
