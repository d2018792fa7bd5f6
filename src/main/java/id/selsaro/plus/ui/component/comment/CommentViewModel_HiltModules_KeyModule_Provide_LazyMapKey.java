/*
 * Holds the class name string used as the lazy key for CommentViewModel's key-set entry.
 */
package id.selsaro.plus.ui.component.comment;

public final class CommentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CommentViewModel keepFieldType;

  public static String lazyClassKeyName = "id.selsaro.plus.ui.component.comment.CommentViewModel";
}
