/*
 * Stores LibraryViewModel's class name as the lazy key of the key-set entry. keepFieldType keeps
 * that type referenced.
 */
package id.selsaro.plus.ui.component.main.library;

public final class LibraryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "id.selsaro.plus.ui.component.main.library.LibraryViewModel";

  @SuppressWarnings("unused")
  static LibraryViewModel keepFieldType;
}
