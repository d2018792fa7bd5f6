/*
 * Supplies the offline flag by asking ApiModule.INSTANCE with the application Context each time
 * get is called.
 */
package id.selsaro.plus.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApiModule_ProvideIsOfflineFactory implements Factory<Boolean> {
  private final Provider<Context> appContextProvider;

  private ApiModule_ProvideIsOfflineFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public Boolean get() {
    // The primitive result is autoboxed into the Boolean that Factory requires.
    return provideIsOffline(appContextProvider.get());
  }

  public static ApiModule_ProvideIsOfflineFactory create(Provider<Context> appContextProvider) {
    return new ApiModule_ProvideIsOfflineFactory(appContextProvider);
  }

  public static boolean provideIsOffline(Context appContext) {
    // No null check is needed because the module returns a primitive boolean.
    return ApiModule.INSTANCE.provideIsOffline(appContext);
  }
}
