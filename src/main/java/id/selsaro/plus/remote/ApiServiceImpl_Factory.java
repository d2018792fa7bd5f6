/*
 * Builds ApiServiceImpl objects for Dagger. The factory keeps five providers, and each get() call
 * reads one value from every provider and passes them to newInstance, which calls the constructor
 * with the arguments in a fixed order. The constructor is private, so create is the only way to
 * obtain a factory. Code that already holds the five dependencies can call newInstance directly
 * and skip the providers.
 */
package id.selsaro.plus.remote;

import dagger.internal.Factory;
import dagger.internal.Provider;

import id.selsaro.plus.data.local.AppDatabase;
import id.selsaro.plus.utils.PreferencesManager;

import io.ktor.client.HttpClient;
import io.ktor.http.Headers;

public final class ApiServiceImpl_Factory implements Factory<ApiServiceImpl> {
  private final Provider<PreferencesManager> preferencesProvider;

  private final Provider<HttpClient> httpClientProvider;

  private final Provider<Headers> defaultHeadersProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  /**
   * This provider holds a boxed Boolean, and get() unboxes it for the boolean parameter of
   * newInstance, so a null value throws NullPointerException.
   */
  private final Provider<Boolean> isOfflineProvider;

  private ApiServiceImpl_Factory(Provider<PreferencesManager> preferencesProvider,
      Provider<HttpClient> httpClientProvider, Provider<Headers> defaultHeadersProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<Boolean> isOfflineProvider) {
    this.preferencesProvider = preferencesProvider;
    this.httpClientProvider = httpClientProvider;
    this.defaultHeadersProvider = defaultHeadersProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.isOfflineProvider = isOfflineProvider;
  }

  @Override
  public ApiServiceImpl get() {
    // Each call queries every provider again in parameter order. Whether the returned objects are
    // shared therefore depends on how each provider is scoped, not on this factory.
    return newInstance(preferencesProvider.get(), httpClientProvider.get(), defaultHeadersProvider.get(), appDatabaseProvider.get(), isOfflineProvider.get());
  }

  public static ApiServiceImpl_Factory create(
      Provider<PreferencesManager> preferencesProvider,
      Provider<HttpClient> httpClientProvider, Provider<Headers> defaultHeadersProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<Boolean> isOfflineProvider) {
    return new ApiServiceImpl_Factory(preferencesProvider, httpClientProvider, defaultHeadersProvider, appDatabaseProvider, isOfflineProvider);
  }

  public static ApiServiceImpl newInstance(PreferencesManager preferences, HttpClient httpClient,
      Headers defaultHeaders, AppDatabase appDatabase, boolean isOffline) {
    return new ApiServiceImpl(preferences, httpClient, defaultHeaders, appDatabase, isOffline);
  }
}
