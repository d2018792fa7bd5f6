/*
 * Builds SplashRepository instances for Dagger. create stores an ApiService provider, and each get
 * call takes an ApiService from it and passes it to newInstance.
 */
package id.selsaro.plus.ui.component.splash;

import dagger.internal.Factory;
import dagger.internal.Provider;

import id.selsaro.plus.remote.ApiService;

public final class SplashRepository_Factory implements Factory<SplashRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private SplashRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SplashRepository get() {
    // Constructs a new repository on every call, so any reuse depends on how this factory is
    // wrapped.
    return newInstance(apiServiceProvider.get());
  }

  public static SplashRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new SplashRepository_Factory(apiServiceProvider);
  }

  public static SplashRepository newInstance(ApiService apiService) {
    return new SplashRepository(apiService);
  }
}
