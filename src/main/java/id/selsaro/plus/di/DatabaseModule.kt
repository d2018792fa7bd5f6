/*
 * Exposes the single Room database and each of its DAOs for injection. Each DAO provider is
 * unscoped and only delegates to the singleton AppDatabase, so all DAOs share one database.
 */
package id.selsaro.plus.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import id.selsaro.plus.data.local.AppDatabase
import id.selsaro.plus.data.local.account.AccountDao
import id.selsaro.plus.data.local.bookmark.BookmarkDao
import id.selsaro.plus.data.local.collection.CollectionDao
import id.selsaro.plus.data.local.download.DownloadDao
import id.selsaro.plus.data.local.history.HistoryDao
import id.selsaro.plus.data.local.notification.NotificationDao
import javax.inject.Singleton

@Module
object DatabaseModule {

    /**
     * AppDatabase.getInstance receives the application context, so the database is not tied to any
     * activity.
     */
    @Provides @Singleton
    fun provideAppDatabase(@ApplicationContext appContext: Context) =
        AppDatabase.getInstance(appContext)

    /**
     * Each call returns whatever DAO the database gives.
     */
    @Provides
    fun provideAccountDao(db: AppDatabase): AccountDao = db.accountDao()

    @Provides
    fun provideBookmarkDao(db: AppDatabase): BookmarkDao = db.bookmarkDao()

    @Provides
    fun provideCollectionDao(db: AppDatabase): CollectionDao = db.collectionDao()

    @Provides
    fun provideDownloadDao(db: AppDatabase): DownloadDao = db.downloadDao()

    @Provides
    fun provideHistoryDao(db: AppDatabase): HistoryDao = db.historyDao()

    @Provides
    fun provideNotificationDao(db: AppDatabase): NotificationDao = db.notificationDao()

}
