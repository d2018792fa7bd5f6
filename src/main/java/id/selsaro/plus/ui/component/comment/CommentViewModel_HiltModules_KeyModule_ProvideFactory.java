/*
 * Supplies the boolean for CommentViewModel's key-set entry by delegating to KeyModule.provide.
 * The create method returns one shared instance.
 */
package id.selsaro.plus.ui.component.comment;

import dagger.internal.Factory;

public final class CommentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CommentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CommentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder class delays building the single factory instance until create first touches
   * INSTANCE.
   */
  private static final class InstanceHolder {
    static final CommentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
