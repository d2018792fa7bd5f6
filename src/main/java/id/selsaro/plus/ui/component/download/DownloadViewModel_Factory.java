/*
 * Builds DownloadViewModel instances for Dagger from a preferences provider and a repository
 * provider. create() stores both providers, and get() takes one value from each and passes them to
 * newInstance(), preferences first and repository second, matching the constructor.
 */
package id.selsaro.plus.ui.component.download;

import dagger.internal.Factory;
import dagger.internal.Provider;

import id.selsaro.plus.utils.PreferencesManager;

public final class DownloadViewModel_Factory implements Factory<DownloadViewModel> {
  private final Provider<PreferencesManager> preferencesProvider;

  private final Provider<DownloadRepository> repositoryProvider;

  private DownloadViewModel_Factory(Provider<PreferencesManager> preferencesProvider,
      Provider<DownloadRepository> repositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DownloadViewModel get() {
    // Each call asks the repository provider again; if it is backed by DownloadRepository_Factory,
    // that builds a new repository with fresh lookups of its own three dependencies.
    return newInstance(preferencesProvider.get(), repositoryProvider.get());
  }

  public static DownloadViewModel_Factory create(
      Provider<PreferencesManager> preferencesProvider,
      Provider<DownloadRepository> repositoryProvider) {
    return new DownloadViewModel_Factory(preferencesProvider, repositoryProvider);
  }

  /**
   * Builds a view model directly from dependencies the caller already holds.
   */
  public static DownloadViewModel newInstance(PreferencesManager preferences,
      DownloadRepository repository) {
    return new DownloadViewModel(preferences, repository);
  }
}
