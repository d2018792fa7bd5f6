package id.selsaro.plus.ui.component.reply;

/**
 * Same key name as the binds module's entry.
 */
public final class ReplyViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps the view model type referenced.
  static ReplyViewModel keepFieldType;

  public static String lazyClassKeyName = "id.selsaro.plus.ui.component.reply.ReplyViewModel";
}
