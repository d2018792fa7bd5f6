/*
 * Builds CommentRepository instances for Dagger from an AccountDao provider and an ApiService
 * provider. The get method pulls one of each and passes them to newInstance, which calls the
 * constructor. The create method only stores the providers, so nothing is resolved until get runs.
 */
package id.selsaro.plus.ui.component.comment;

import dagger.internal.Factory;
import dagger.internal.Provider;

import id.selsaro.plus.data.local.account.AccountDao;
import id.selsaro.plus.remote.ApiService;

public final class CommentRepository_Factory implements Factory<CommentRepository> {
  private final Provider<AccountDao> accountDaoProvider;

  private final Provider<ApiService> apiServiceProvider;

  private CommentRepository_Factory(Provider<AccountDao> accountDaoProvider,
      Provider<ApiService> apiServiceProvider) {
    this.accountDaoProvider = accountDaoProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CommentRepository get() {
    // The DAO is fetched before the API service, matching the constructor's parameter order.
    return newInstance(accountDaoProvider.get(), apiServiceProvider.get());
  }

  public static CommentRepository_Factory create(Provider<AccountDao> accountDaoProvider,
      Provider<ApiService> apiServiceProvider) {
    return new CommentRepository_Factory(accountDaoProvider, apiServiceProvider);
  }

  public static CommentRepository newInstance(AccountDao accountDao, ApiService apiService) {
    return new CommentRepository(accountDao, apiService);
  }
}
