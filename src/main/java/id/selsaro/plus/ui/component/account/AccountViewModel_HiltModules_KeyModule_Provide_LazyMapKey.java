/*
 * Holds the class-name string that keys AccountViewModel in the key-set map, plus a field typed to
 * that class so the class stays referenced.
 */
package id.selsaro.plus.ui.component.account;

public final class AccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AccountViewModel keepFieldType;

  public static String lazyClassKeyName = "id.selsaro.plus.ui.component.account.AccountViewModel";
}
