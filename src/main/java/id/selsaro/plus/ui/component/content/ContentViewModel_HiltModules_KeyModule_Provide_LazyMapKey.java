/*
 * Holds the class name string used as the lazy key for ContentViewModel's key-set entry.
 */
package id.selsaro.plus.ui.component.content;

public final class ContentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ContentViewModel keepFieldType;

  public static String lazyClassKeyName = "id.selsaro.plus.ui.component.content.ContentViewModel";
}
