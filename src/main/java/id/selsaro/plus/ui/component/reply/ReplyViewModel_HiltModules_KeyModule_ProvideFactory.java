/*
 * Provides KeyModule's boolean key-set entry through a single shared factory. create() always
 * returns the same instance, and get() and provide() both just return KeyModule.provide().
 */
package id.selsaro.plus.ui.component.reply;

import dagger.internal.Factory;

public final class ReplyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReplyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReplyViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created the first time InstanceHolder is used, which happens on the first create() call.
     */
    static final ReplyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReplyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
