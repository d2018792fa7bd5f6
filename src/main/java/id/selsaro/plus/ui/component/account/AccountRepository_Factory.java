/*
 * Creates AccountRepository objects for Dagger. get() fetches an ApiService from the stored
 * provider and passes it to newInstance, which calls the constructor. create is the public entry
 * point, and newInstance serves callers that already hold an ApiService.
 */
package id.selsaro.plus.ui.component.account;

import dagger.internal.Factory;
import dagger.internal.Provider;

import id.selsaro.plus.remote.ApiService;

public final class AccountRepository_Factory implements Factory<AccountRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private AccountRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AccountRepository get() {
    return newInstance(apiServiceProvider.get());
  }

  public static AccountRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new AccountRepository_Factory(apiServiceProvider);
  }

  public static AccountRepository newInstance(ApiService apiService) {
    return new AccountRepository(apiService);
  }
}
