/*
 * Supplies the PreferencesManager by passing the application Context to
 * AppModule.INSTANCE.providePreferences. create wraps the Context provider, and get resolves it on
 * each call.
 */
package id.selsaro.plus.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import id.selsaro.plus.utils.PreferencesManager;

public final class AppModule_ProvidePreferencesFactory implements Factory<PreferencesManager> {
  private final Provider<Context> appContextProvider;

  private AppModule_ProvidePreferencesFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public PreferencesManager get() {
    // Each get call invokes the module anew; any sharing of one manager depends on how the caller
    // scopes this factory.
    return providePreferences(appContextProvider.get());
  }

  public static AppModule_ProvidePreferencesFactory create(Provider<Context> appContextProvider) {
    return new AppModule_ProvidePreferencesFactory(appContextProvider);
  }

  public static PreferencesManager providePreferences(Context appContext) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePreferences(appContext));
  }
}
