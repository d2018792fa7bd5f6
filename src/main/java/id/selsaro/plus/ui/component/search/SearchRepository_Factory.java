/*
 * Dagger factory for SearchRepository. create stores an ApiService provider, and each get() reads
 * one ApiService from it and builds a repository through newInstance.
 */
package id.selsaro.plus.ui.component.search;

import dagger.internal.Factory;
import dagger.internal.Provider;

import id.selsaro.plus.remote.ApiService;

public final class SearchRepository_Factory implements Factory<SearchRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private SearchRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Returns a new repository on every call; any sharing of the ApiService comes from the supplied
   * provider.
   */
  @Override
  public SearchRepository get() {
    return newInstance(apiServiceProvider.get());
  }

  public static SearchRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new SearchRepository_Factory(apiServiceProvider);
  }

  public static SearchRepository newInstance(ApiService apiService) {
    return new SearchRepository(apiService);
  }
}
