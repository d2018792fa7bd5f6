/*
 * Stores NewsViewModel's class name as the binds entry's lazy key. keepFieldType keeps the type
 * referenced.
 */
package id.selsaro.plus.ui.component.main.news;

public final class NewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "id.selsaro.plus.ui.component.main.news.NewsViewModel";

  @SuppressWarnings("unused")
  static NewsViewModel keepFieldType;
}
