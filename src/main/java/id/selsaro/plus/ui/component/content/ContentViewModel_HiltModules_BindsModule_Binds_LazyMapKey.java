/*
 * Holds the fully qualified class name used as the lazy map key for ContentViewModel's ViewModel
 * binding.
 */
package id.selsaro.plus.ui.component.content;

public final class ContentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ContentViewModel keepFieldType;

  public static String lazyClassKeyName = "id.selsaro.plus.ui.component.content.ContentViewModel";
}
