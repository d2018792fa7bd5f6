package id.selsaro.plus.ui.component.sign_in;

/**
 * Holds the string key used for the lazy class key of the key module.
 */
public final class SignInViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Corresponds to the value used in {@link dagger.multibindings.LazyClassKey}
   */
  public static String lazyClassKeyName = "id.selsaro.plus.ui.component.sign_in.SignInViewModel";

  /**
   * Referencing the type keeps it alive through shrinking while the key stays a string.
   */
  static SignInViewModel keepFieldType;
}
