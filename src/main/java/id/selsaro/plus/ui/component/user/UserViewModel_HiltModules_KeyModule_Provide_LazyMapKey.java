/*
 * Gives the KeyModule key-set entry its UserViewModel key as a class-name string.
 */
package id.selsaro.plus.ui.component.user;

public final class UserViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "id.selsaro.plus.ui.component.user.UserViewModel";

  static UserViewModel keepFieldType;
}
