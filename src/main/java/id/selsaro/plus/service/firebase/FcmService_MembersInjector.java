/*
 * Fills the five dependency fields of an FcmService that already exists; it does not construct
 * one. create wraps five providers. injectMembers reads each provider once and hands the value to
 * a matching static setter, which writes the field directly. The setters are public and static, so
 * other injection code can set a single field without using this class's providers.
 */
package id.selsaro.plus.service.firebase;

import dagger.MembersInjector;
import dagger.internal.Provider;

import id.selsaro.plus.data.local.account.AccountDao;
import id.selsaro.plus.data.local.bookmark.BookmarkDao;
import id.selsaro.plus.data.local.notification.NotificationDao;
import id.selsaro.plus.remote.ApiService;
import id.selsaro.plus.utils.PreferencesManager;

public final class FcmService_MembersInjector implements MembersInjector<FcmService> {
  private final Provider<PreferencesManager> preferencesProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AccountDao> accountDaoProvider;

  private final Provider<BookmarkDao> bookmarkDaoProvider;

  private final Provider<NotificationDao> notificationDaoProvider;

  private FcmService_MembersInjector(Provider<PreferencesManager> preferencesProvider,
      Provider<ApiService> apiServiceProvider, Provider<AccountDao> accountDaoProvider,
      Provider<BookmarkDao> bookmarkDaoProvider,
      Provider<NotificationDao> notificationDaoProvider) {
    this.preferencesProvider = preferencesProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.accountDaoProvider = accountDaoProvider;
    this.bookmarkDaoProvider = bookmarkDaoProvider;
    this.notificationDaoProvider = notificationDaoProvider;
  }

  @Override
  public void injectMembers(FcmService instance) {
    // Fields are assigned in a fixed order, preferences first and notificationDao last. Calling
    // injectMembers a second time replaces every field with whatever the providers return at that
    // moment.
    injectPreferences(instance, preferencesProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectAccountDao(instance, accountDaoProvider.get());
    injectBookmarkDao(instance, bookmarkDaoProvider.get());
    injectNotificationDao(instance, notificationDaoProvider.get());
  }

  public static MembersInjector<FcmService> create(Provider<PreferencesManager> preferencesProvider,
      Provider<ApiService> apiServiceProvider, Provider<AccountDao> accountDaoProvider,
      Provider<BookmarkDao> bookmarkDaoProvider,
      Provider<NotificationDao> notificationDaoProvider) {
    return new FcmService_MembersInjector(preferencesProvider, apiServiceProvider, accountDaoProvider, bookmarkDaoProvider, notificationDaoProvider);
  }

  public static void injectPreferences(FcmService instance, PreferencesManager preferences) {
    // This is a direct field write, so the FcmService fields must be visible to this package and
    // cannot be private.
    instance.preferences = preferences;
  }

  public static void injectApiService(FcmService instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectAccountDao(FcmService instance, AccountDao accountDao) {
    instance.accountDao = accountDao;
  }

  public static void injectBookmarkDao(FcmService instance, BookmarkDao bookmarkDao) {
    instance.bookmarkDao = bookmarkDao;
  }

  public static void injectNotificationDao(FcmService instance, NotificationDao notificationDao) {
    instance.notificationDao = notificationDao;
  }
}
