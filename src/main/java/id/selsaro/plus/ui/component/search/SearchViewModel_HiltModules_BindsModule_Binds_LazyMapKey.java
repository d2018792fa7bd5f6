/*
 * Holds the class name used as the lazy map key for SearchViewModel's binding.
 */
package id.selsaro.plus.ui.component.search;

public final class SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "id.selsaro.plus.ui.component.search.SearchViewModel";

  static SearchViewModel keepFieldType;
}
