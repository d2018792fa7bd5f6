/*
 * Builds ReplyViewModel instances. get() asks the ReplyRepository provider for a repository and
 * passes it to newInstance(), so each view model receives whatever repository the provider
 * supplies.
 */
package id.selsaro.plus.ui.component.reply;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReplyViewModel_Factory implements Factory<ReplyViewModel> {
  private final Provider<ReplyRepository> repositoryProvider;

  private ReplyViewModel_Factory(Provider<ReplyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReplyViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ReplyViewModel_Factory create(Provider<ReplyRepository> repositoryProvider) {
    return new ReplyViewModel_Factory(repositoryProvider);
  }

  public static ReplyViewModel newInstance(ReplyRepository repository) {
    return new ReplyViewModel(repository);
  }
}
