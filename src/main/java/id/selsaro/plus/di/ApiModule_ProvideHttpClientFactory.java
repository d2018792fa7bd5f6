package id.selsaro.plus.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

/**
 * Unscoped and without dependencies, so each get builds a new client; one shared factory serves all
 * callers.
 */
public final class ApiModule_ProvideHttpClientFactory implements Factory<HttpClient> {
  @Override
  public HttpClient get() {
    // Every call builds another HttpClient through the module.
    return provideHttpClient();
  }

  public static ApiModule_ProvideHttpClientFactory create() {
    // The holder class loads on the first call, so the one factory is built lazily and only once.
    return InstanceHolder.INSTANCE;
  }

  public static HttpClient provideHttpClient() {
    // A null HttpClient from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideHttpClient());
  }

  private static final class InstanceHolder {
    static final ApiModule_ProvideHttpClientFactory INSTANCE = new ApiModule_ProvideHttpClientFactory();
  }
}
