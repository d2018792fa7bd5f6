/*
 * Gives a Dagger component one entry point that fills a ReplyFragment's injected fields.
 */
package id.selsaro.plus.ui.component.reply;

public interface ReplyFragment_GeneratedInjector {
  void injectReplyFragment(ReplyFragment replyFragment);
}
