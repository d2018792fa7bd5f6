/*
 * Fills ThisApp's preferences and workerFactory fields. Because the constructor is private, create
 * is the only way to build this injector, and it keeps the two providers. injectMembers takes one
 * value from each provider, preferences first, and writes it through the static setters, which can
 * also be called directly with a ready value.
 */
package id.selsaro.plus;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

import id.selsaro.plus.utils.PreferencesManager;

public final class ThisApp_MembersInjector implements MembersInjector<ThisApp> {
  private final Provider<PreferencesManager> preferencesProvider;

  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  private ThisApp_MembersInjector(Provider<PreferencesManager> preferencesProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.workerFactoryProvider = workerFactoryProvider;
  }

  @Override
  public void injectMembers(ThisApp instance) {
    // Each get() runs on every injection; whether it yields a shared instance depends on how the
    // binding is scoped.
    injectPreferences(instance, preferencesProvider.get());
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  public static MembersInjector<ThisApp> create(
      Provider<PreferencesManager> preferencesProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new ThisApp_MembersInjector(preferencesProvider, workerFactoryProvider);
  }

  public static void injectPreferences(ThisApp instance, PreferencesManager preferences) {
    instance.preferences = preferences;
  }

  public static void injectWorkerFactory(ThisApp instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
