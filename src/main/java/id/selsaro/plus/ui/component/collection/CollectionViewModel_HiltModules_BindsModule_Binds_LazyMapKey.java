package id.selsaro.plus.ui.component.collection;

/**
 * Holds the class name used as the lazy map key for the view model binding.
 */
public final class CollectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Class name as a string so the map key can be matched without loading the class.
   */
  public static String lazyClassKeyName = "id.selsaro.plus.ui.component.collection.CollectionViewModel";

  /**
   * Typed field referencing the view model class alongside its string key.
   */
  static CollectionViewModel keepFieldType;
}
