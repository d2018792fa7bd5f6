/*
 * Holds the class name used as the lazy map key for ReportViewModel's binding.
 */
package id.selsaro.plus.ui.component.report;

public final class ReportViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "id.selsaro.plus.ui.component.report.ReportViewModel";

  static ReportViewModel keepFieldType;
}
