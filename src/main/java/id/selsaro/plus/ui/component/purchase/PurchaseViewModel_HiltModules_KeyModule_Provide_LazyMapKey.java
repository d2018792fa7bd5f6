package id.selsaro.plus.ui.component.purchase;

public final class PurchaseViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Keeps PurchaseViewModel referenced so the class named by the key string is not stripped.
   */
  static PurchaseViewModel keepFieldType;

  /**
   * Fully qualified name of the ViewModel class, given as a string so the class need not be loaded.
   */
  public static String lazyClassKeyName = "id.selsaro.plus.ui.component.purchase.PurchaseViewModel";
}
