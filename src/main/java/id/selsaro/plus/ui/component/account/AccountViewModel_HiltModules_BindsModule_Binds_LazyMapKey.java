/*
 * Holds the class-name string that keys AccountViewModel's lazy map binding, plus a field typed to
 * that class so the class stays referenced.
 */
package id.selsaro.plus.ui.component.account;

public final class AccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AccountViewModel keepFieldType;

  public static String lazyClassKeyName = "id.selsaro.plus.ui.component.account.AccountViewModel";
}
