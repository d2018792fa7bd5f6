/*
 * Supplies the default Ktor Headers by passing the application Context to
 * ApiModule.INSTANCE.provideDefaultHeaders. get resolves the Context on each call, and a null
 * result is rejected.
 */
package id.selsaro.plus.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.ktor.http.Headers;

public final class ApiModule_ProvideDefaultHeadersFactory implements Factory<Headers> {
  private final Provider<Context> appContextProvider;

  private ApiModule_ProvideDefaultHeadersFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public Headers get() {
    return provideDefaultHeaders(appContextProvider.get());
  }

  public static ApiModule_ProvideDefaultHeadersFactory create(
      Provider<Context> appContextProvider) {
    return new ApiModule_ProvideDefaultHeadersFactory(appContextProvider);
  }

  public static Headers provideDefaultHeaders(Context appContext) {
    // A null return from the module makes checkNotNullFromProvides throw instead of passing null
    // on.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideDefaultHeaders(appContext));
  }
}
