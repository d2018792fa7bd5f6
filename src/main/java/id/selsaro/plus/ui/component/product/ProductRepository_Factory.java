/*
 * Dagger factory for ProductRepository. get() fetches an ApiService from the stored provider and
 * passes it to newInstance(), which calls the constructor, so each get() creates a new repository.
 */
package id.selsaro.plus.ui.component.product;

import dagger.internal.Factory;
import dagger.internal.Provider;

import id.selsaro.plus.remote.ApiService;

public final class ProductRepository_Factory implements Factory<ProductRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private ProductRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ProductRepository get() {
    return newInstance(apiServiceProvider.get());
  }

  public static ProductRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new ProductRepository_Factory(apiServiceProvider);
  }

  /**
   * Builds a repository directly from a service the caller already holds, without going through a
   * provider.
   */
  public static ProductRepository newInstance(ApiService apiService) {
    return new ProductRepository(apiService);
  }
}
