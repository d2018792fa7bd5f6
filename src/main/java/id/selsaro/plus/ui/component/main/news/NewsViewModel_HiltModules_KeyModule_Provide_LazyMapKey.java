/*
 * Stores NewsViewModel's class name as the key-set entry's lazy key. keepFieldType keeps the type
 * referenced.
 */
package id.selsaro.plus.ui.component.main.news;

public final class NewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "id.selsaro.plus.ui.component.main.news.NewsViewModel";

  @SuppressWarnings("unused")
  static NewsViewModel keepFieldType;
}
