/*
 * Builds ReplyRepository instances from an account DAO provider and an API service provider.
 * create() stores both providers. get() fetches one value from each and passes them to
 * newInstance(), which calls the constructor in the order account DAO, then API service.
 */
package id.selsaro.plus.ui.component.reply;

import dagger.internal.Factory;
import dagger.internal.Provider;

import id.selsaro.plus.data.local.account.AccountDao;
import id.selsaro.plus.remote.ApiService;

public final class ReplyRepository_Factory implements Factory<ReplyRepository> {
  private final Provider<AccountDao> accountDaoProvider;

  private final Provider<ApiService> apiServiceProvider;

  private ReplyRepository_Factory(Provider<AccountDao> accountDaoProvider,
      Provider<ApiService> apiServiceProvider) {
    this.accountDaoProvider = accountDaoProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ReplyRepository get() {
    // Each call builds a new repository from whatever values the providers return at that moment.
    return newInstance(accountDaoProvider.get(), apiServiceProvider.get());
  }

  public static ReplyRepository_Factory create(Provider<AccountDao> accountDaoProvider,
      Provider<ApiService> apiServiceProvider) {
    return new ReplyRepository_Factory(accountDaoProvider, apiServiceProvider);
  }

  public static ReplyRepository newInstance(AccountDao accountDao, ApiService apiService) {
    return new ReplyRepository(accountDao, apiService);
  }
}
