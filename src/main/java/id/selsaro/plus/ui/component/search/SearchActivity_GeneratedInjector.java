/*
 * Declares the call through which the activity's component injects a SearchActivity.
 */
package id.selsaro.plus.ui.component.search;

public interface SearchActivity_GeneratedInjector {
  void injectSearchActivity(SearchActivity searchActivity);
}
