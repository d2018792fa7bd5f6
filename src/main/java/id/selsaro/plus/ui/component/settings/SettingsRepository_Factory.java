/*
 * Builds SettingsRepository instances for Dagger. create stores an ApiService provider, and each
 * get call asks that provider for an ApiService and hands it to newInstance.
 */
package id.selsaro.plus.ui.component.settings;

import dagger.internal.Factory;
import dagger.internal.Provider;

import id.selsaro.plus.remote.ApiService;

public final class SettingsRepository_Factory implements Factory<SettingsRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private SettingsRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SettingsRepository get() {
    // Builds a new repository on every call; whether the ApiService is shared depends on the
    // provider given to create.
    return newInstance(apiServiceProvider.get());
  }

  public static SettingsRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new SettingsRepository_Factory(apiServiceProvider);
  }

  public static SettingsRepository newInstance(ApiService apiService) {
    return new SettingsRepository(apiService);
  }
}
