package id.selsaro.plus.ui.component.notification;

public final class NotificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * This field keeps the ViewModel type referenced so shrinking leaves the class in place for the
   * string key.
   */
  static NotificationViewModel keepFieldType;

  /**
   * Fully qualified name of the ViewModel class, given as a string so the class need not be loaded.
   */
  public static String lazyClassKeyName = "id.selsaro.plus.ui.component.notification.NotificationViewModel";
}
