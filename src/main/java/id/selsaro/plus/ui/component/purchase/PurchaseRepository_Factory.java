/*
 * Dagger factory for PurchaseRepository. get() fetches an ApiService from the stored provider and
 * passes it to newInstance(), which calls the constructor, so each get() creates a new repository.
 */
package id.selsaro.plus.ui.component.purchase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import id.selsaro.plus.remote.ApiService;

public final class PurchaseRepository_Factory implements Factory<PurchaseRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private PurchaseRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PurchaseRepository get() {
    return newInstance(apiServiceProvider.get());
  }

  public static PurchaseRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new PurchaseRepository_Factory(apiServiceProvider);
  }

  /**
   * Builds a repository directly from a service the caller already holds, without going through a
   * provider.
   */
  public static PurchaseRepository newInstance(ApiService apiService) {
    return new PurchaseRepository(apiService);
  }
}
