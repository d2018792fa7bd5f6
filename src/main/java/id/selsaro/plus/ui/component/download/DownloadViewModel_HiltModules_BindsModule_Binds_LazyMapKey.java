/*
 * Records DownloadViewModel's class name as the string form of the binding's lazy map key.
 */
package id.selsaro.plus.ui.component.download;

public final class DownloadViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Keeps the DownloadViewModel type referenced.
   */
  static DownloadViewModel keepFieldType;

  public static String lazyClassKeyName = "id.selsaro.plus.ui.component.download.DownloadViewModel";
}
