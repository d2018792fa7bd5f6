/*
 * Holds the class name used as the lazy key for SeriesViewModel's key-set entry.
 */
package id.selsaro.plus.ui.component.series;

public final class SeriesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "id.selsaro.plus.ui.component.series.SeriesViewModel";

  static SeriesViewModel keepFieldType;
}
