/*
 * Supplies CollectionRepository instances built around an ApiService taken from a provider.
 */
package id.selsaro.plus.ui.component.collection;

import dagger.internal.Factory;
import dagger.internal.Provider;

import id.selsaro.plus.remote.ApiService;

public final class CollectionRepository_Factory implements Factory<CollectionRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private CollectionRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CollectionRepository get() {
    // Builds a new repository on each call and asks the provider for the ApiService each time.
    return newInstance(apiServiceProvider.get());
  }

  public static CollectionRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new CollectionRepository_Factory(apiServiceProvider);
  }

  /**
   * Lets callers that already hold an ApiService construct the repository without a provider.
   */
  public static CollectionRepository newInstance(ApiService apiService) {
    return new CollectionRepository(apiService);
  }
}
