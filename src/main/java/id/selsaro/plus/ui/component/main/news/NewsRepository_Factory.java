/*
 * Builds NewsRepository objects from a BookmarkDao provider and an ApiService provider. create
 * stores both providers. get() asks each for a value and forwards the pair to newInstance, which
 * calls the constructor. Nothing is cached, so each get() returns a new repository.
 */
package id.selsaro.plus.ui.component.main.news;

import dagger.internal.Factory;
import dagger.internal.Provider;

import id.selsaro.plus.data.local.bookmark.BookmarkDao;
import id.selsaro.plus.remote.ApiService;

public final class NewsRepository_Factory implements Factory<NewsRepository> {
  private final Provider<BookmarkDao> bookmarkDaoProvider;

  private final Provider<ApiService> apiServiceProvider;

  private NewsRepository_Factory(Provider<BookmarkDao> bookmarkDaoProvider,
      Provider<ApiService> apiServiceProvider) {
    this.bookmarkDaoProvider = bookmarkDaoProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public NewsRepository get() {
    return newInstance(bookmarkDaoProvider.get(), apiServiceProvider.get());
  }

  public static NewsRepository_Factory create(Provider<BookmarkDao> bookmarkDaoProvider,
      Provider<ApiService> apiServiceProvider) {
    return new NewsRepository_Factory(bookmarkDaoProvider, apiServiceProvider);
  }

  /**
   * The DAO comes first and the ApiService second, matching the order of the NewsRepository
   * constructor.
   */
  public static NewsRepository newInstance(BookmarkDao bookmarkDao, ApiService apiService) {
    return new NewsRepository(bookmarkDao, apiService);
  }
}
