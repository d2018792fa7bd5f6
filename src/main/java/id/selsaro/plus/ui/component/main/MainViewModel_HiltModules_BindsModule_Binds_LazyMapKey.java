/*
 * Holds the fully qualified MainViewModel class name used as BindsModule's lazy map key.
 */
package id.selsaro.plus.ui.component.main;

public final class MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MainViewModel keepFieldType;

  public static String lazyClassKeyName = "id.selsaro.plus.ui.component.main.MainViewModel";
}
