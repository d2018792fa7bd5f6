/*
 * Factory for KeyModule's boolean key-set entry. get() and the static provide() both return
 * KeyModule.provide(). create() hands back one shared instance held in a holder class.
 */
package id.selsaro.plus.ui.component.series;

import dagger.internal.Factory;

public final class SeriesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SeriesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SeriesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this holder on first access, so the single instance is created only when
   * create() is first called.
   */
  private static final class InstanceHolder {
    static final SeriesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SeriesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
