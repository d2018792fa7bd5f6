/*
 * Holds the fully qualified class name used as the lazy map key for CommentViewModel's ViewModel
 * binding.
 */
package id.selsaro.plus.ui.component.comment;

public final class CommentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CommentViewModel keepFieldType;

  public static String lazyClassKeyName = "id.selsaro.plus.ui.component.comment.CommentViewModel";
}
