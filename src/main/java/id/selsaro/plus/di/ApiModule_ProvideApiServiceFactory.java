/*
 * Builds an ApiService for the Dagger graph from five dependencies: preferences, a Ktor
 * HttpClient, default Headers, the AppDatabase and an offline flag. create stores one provider per
 * dependency. get resolves all five at call time and delegates to the static provideApiService.
 * That method forwards to ApiModule.INSTANCE and rejects a null result. The static method can also
 * be called directly with ready values, bypassing the providers.
 */
package id.selsaro.plus.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import id.selsaro.plus.data.local.AppDatabase;
import id.selsaro.plus.remote.ApiService;
import id.selsaro.plus.utils.PreferencesManager;

import io.ktor.client.HttpClient;
import io.ktor.http.Headers;

public final class ApiModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final Provider<PreferencesManager> preferencesProvider;

  private final Provider<HttpClient> httpClientProvider;

  private final Provider<Headers> defaultHeadersProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  /**
   * The Boolean is unboxed when passed to provideApiService, so a provider yielding null throws
   * NullPointerException in get.
   */
  private final Provider<Boolean> isOfflineProvider;

  private ApiModule_ProvideApiServiceFactory(Provider<PreferencesManager> preferencesProvider,
      Provider<HttpClient> httpClientProvider, Provider<Headers> defaultHeadersProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<Boolean> isOfflineProvider) {
    this.preferencesProvider = preferencesProvider;
    this.httpClientProvider = httpClientProvider;
    this.defaultHeadersProvider = defaultHeadersProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.isOfflineProvider = isOfflineProvider;
  }

  @Override
  public ApiService get() {
    // Each call pulls current values from every provider and asks the module for a new ApiService;
    // this factory keeps no instance of its own.
    return provideApiService(preferencesProvider.get(), httpClientProvider.get(), defaultHeadersProvider.get(), appDatabaseProvider.get(), isOfflineProvider.get());
  }

  public static ApiModule_ProvideApiServiceFactory create(
      Provider<PreferencesManager> preferencesProvider,
      Provider<HttpClient> httpClientProvider, Provider<Headers> defaultHeadersProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<Boolean> isOfflineProvider) {
    return new ApiModule_ProvideApiServiceFactory(preferencesProvider, httpClientProvider, defaultHeadersProvider, appDatabaseProvider, isOfflineProvider);
  }

  public static ApiService provideApiService(PreferencesManager preferences,
      HttpClient httpClient, Headers defaultHeaders, AppDatabase appDatabase, boolean isOffline) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // the result is non-null.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideApiService(preferences, httpClient, defaultHeaders, appDatabase, isOffline));
  }
}
