/*
 * Supplies the boolean for ContentViewModel's key-set entry by delegating to KeyModule.provide.
 * The create method returns one shared instance.
 */
package id.selsaro.plus.ui.component.content;

import dagger.internal.Factory;

public final class ContentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ContentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ContentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder class delays building the single factory instance until create first touches
   * INSTANCE.
   */
  private static final class InstanceHolder {
    static final ContentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
