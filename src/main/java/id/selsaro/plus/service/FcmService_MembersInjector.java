/*
 * Fills the five dependency fields of an FcmService from providers handed in at creation. create
 * stores the providers. injectMembers then pulls one value from each provider and writes it
 * through the matching static setter, in a fixed order from preferences to the notification DAO.
 * The static setters can also be called one by one to set a single field without the providers.
 */
package id.selsaro.plus.service;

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

  /**
   * Private, so instances come only from create.
   */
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

  public static MembersInjector<FcmService> create(
      Provider<PreferencesManager> preferencesProvider, Provider<ApiService> apiServiceProvider,
      Provider<AccountDao> accountDaoProvider, Provider<BookmarkDao> bookmarkDaoProvider,
      Provider<NotificationDao> notificationDaoProvider) {
    return new FcmService_MembersInjector(preferencesProvider, apiServiceProvider,
        accountDaoProvider, bookmarkDaoProvider, notificationDaoProvider);
  }

  @Override
  public void injectMembers(FcmService instance) {
    // Each provider is asked for a value on every call, so whether the FcmService gets a shared or
    // a fresh object depends on the provider, not on this class.
    injectPreferences(instance, preferencesProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectAccountDao(instance, accountDaoProvider.get());
    injectBookmarkDao(instance, bookmarkDaoProvider.get());
    injectNotificationDao(instance, notificationDaoProvider.get());
  }

  /**
   * Each setter writes the field directly, so the FcmService fields it touches must not be
   * private; no null check is made on the value.
   */
  public static void injectPreferences(FcmService instance, PreferencesManager preferences) {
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
