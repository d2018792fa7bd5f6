package id.selsaro.plus.ui.component.reply;

/**
 * Holds the key as a class name string so the class is looked up only when needed.
 */
public final class ReplyViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the view model type referenced.
  static ReplyViewModel keepFieldType;

  public static String lazyClassKeyName = "id.selsaro.plus.ui.component.reply.ReplyViewModel";
}
