/*
 * Dagger factory for SeriesViewModel. create keeps a SeriesRepository provider, and each get()
 * takes one repository from it and passes it to newInstance.
 */
package id.selsaro.plus.ui.component.series;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SeriesViewModel_Factory implements Factory<SeriesViewModel> {
  private final Provider<SeriesRepository> repositoryProvider;

  private SeriesViewModel_Factory(Provider<SeriesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SeriesViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static SeriesViewModel_Factory create(Provider<SeriesRepository> repositoryProvider) {
    return new SeriesViewModel_Factory(repositoryProvider);
  }

  /**
   * Can also be called directly with a ready repository, bypassing the provider.
   */
  public static SeriesViewModel newInstance(SeriesRepository repository) {
    return new SeriesViewModel(repository);
  }
}
