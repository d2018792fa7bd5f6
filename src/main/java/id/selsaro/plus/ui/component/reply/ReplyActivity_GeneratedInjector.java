/*
 * Gives a Dagger component one entry point that fills a ReplyActivity's injected fields.
 */
package id.selsaro.plus.ui.component.reply;

public interface ReplyActivity_GeneratedInjector {
  void injectReplyActivity(ReplyActivity replyActivity);
}
