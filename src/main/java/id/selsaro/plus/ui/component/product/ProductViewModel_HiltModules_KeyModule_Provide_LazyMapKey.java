/*
 * Holds ProductViewModel's qualified class name as a string, plus a field of that type.
 */
package id.selsaro.plus.ui.component.product;

public final class ProductViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "id.selsaro.plus.ui.component.product.ProductViewModel";

  static ProductViewModel keepFieldType;
}
