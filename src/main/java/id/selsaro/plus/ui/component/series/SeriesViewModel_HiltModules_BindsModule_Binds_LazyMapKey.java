/*
 * Holds the class name used as the lazy map key for SeriesViewModel's binding.
 */
package id.selsaro.plus.ui.component.series;

public final class SeriesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "id.selsaro.plus.ui.component.series.SeriesViewModel";

  static SeriesViewModel keepFieldType;
}
