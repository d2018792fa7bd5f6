/*
 * Dagger factory that makes a CommentViewModel from a CommentRepository provider. Each get call
 * fetches a repository and builds a view model through newInstance.
 */
package id.selsaro.plus.ui.component.comment;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CommentViewModel_Factory implements Factory<CommentViewModel> {
  private final Provider<CommentRepository> repositoryProvider;

  private CommentViewModel_Factory(Provider<CommentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CommentViewModel get() {
    // A new CommentViewModel is created on every call, because this factory keeps no instance of
    // its own.
    return newInstance(repositoryProvider.get());
  }

  public static CommentViewModel_Factory create(
      Provider<CommentRepository> repositoryProvider) {
    return new CommentViewModel_Factory(repositoryProvider);
  }

  public static CommentViewModel newInstance(CommentRepository repository) {
    return new CommentViewModel(repository);
  }
}
