/*
 * Holds the class name used as the lazy key for ReportViewModel's key-set entry.
 */
package id.selsaro.plus.ui.component.report;

public final class ReportViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "id.selsaro.plus.ui.component.report.ReportViewModel";

  static ReportViewModel keepFieldType;
}
