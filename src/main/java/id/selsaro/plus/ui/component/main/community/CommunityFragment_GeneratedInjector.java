/*
 * Declares the method that injects dependencies into one CommunityFragment instance.
 */
package id.selsaro.plus.ui.component.main.community;

public interface CommunityFragment_GeneratedInjector {
  void injectCommunityFragment(CommunityFragment communityFragment);
}
