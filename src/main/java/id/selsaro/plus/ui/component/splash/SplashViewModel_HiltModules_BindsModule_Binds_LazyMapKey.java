package id.selsaro.plus.ui.component.splash;

/**
 * Holds the string key used for the lazy class key of the binds module.
 */
public final class SplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Corresponds to the value used in {@link dagger.multibindings.LazyClassKey}
   */
  public static String lazyClassKeyName = "id.selsaro.plus.ui.component.splash.SplashViewModel";

  /**
   * Referencing the type keeps it alive through shrinking while the key stays a string.
   */
  static SplashViewModel keepFieldType;
}
