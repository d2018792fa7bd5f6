/*
 * Dagger factory for ReportRepository. create wraps an ApiService provider, and each get() pulls
 * an ApiService from it and passes it to newInstance.
 */
package id.selsaro.plus.ui.component.report;

import dagger.internal.Factory;
import dagger.internal.Provider;

import id.selsaro.plus.remote.ApiService;

public final class ReportRepository_Factory implements Factory<ReportRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private ReportRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Builds a new repository on every call; whether the ApiService is shared depends on the
   * provider given to create.
   */
  @Override
  public ReportRepository get() {
    return newInstance(apiServiceProvider.get());
  }

  public static ReportRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new ReportRepository_Factory(apiServiceProvider);
  }

  public static ReportRepository newInstance(ApiService apiService) {
    return new ReportRepository(apiService);
  }
}
