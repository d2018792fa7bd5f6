/*
 * Interface a Dagger component implements so Hilt_CommentActivity can pass it a CommentActivity to
 * inject.
 */
package id.selsaro.plus.ui.component.comment;

public interface CommentActivity_GeneratedInjector {
  void injectCommentActivity(CommentActivity commentActivity);
}
