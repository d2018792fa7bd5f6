package id.selsaro.plus.ui.component.reader;

/**
 * The key is held as a class name string so the class is looked up only when needed.
 */
public final class ReaderViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the view model type referenced.
  static ReaderViewModel keepFieldType;

  public static String lazyClassKeyName = "id.selsaro.plus.ui.component.reader.ReaderViewModel";
}
