package id.selsaro.plus.ui.component.reader;

/**
 * Same key name as the binds module, so both map entries line up.
 */
public final class ReaderViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps the view model type referenced.
  static ReaderViewModel keepFieldType;

  public static String lazyClassKeyName = "id.selsaro.plus.ui.component.reader.ReaderViewModel";
}
