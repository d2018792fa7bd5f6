/*
 * Interface a Dagger component implements to inject a CommentFragment's members.
 */
package id.selsaro.plus.ui.component.comment;

public interface CommentFragment_GeneratedInjector {
  void injectCommentFragment(CommentFragment commentFragment);
}
