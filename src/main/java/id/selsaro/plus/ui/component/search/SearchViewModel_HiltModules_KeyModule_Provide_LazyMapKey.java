/*
 * Holds the class name used as the lazy key for SearchViewModel's key-set entry.
 */
package id.selsaro.plus.ui.component.search;

public final class SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "id.selsaro.plus.ui.component.search.SearchViewModel";

  static SearchViewModel keepFieldType;
}
