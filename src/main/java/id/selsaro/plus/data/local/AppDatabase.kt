package id.selsaro.plus.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import id.selsaro.plus.data.local.account.AccountDao
import id.selsaro.plus.data.local.account.AccountData
import id.selsaro.plus.data.local.bookmark.BookmarkDao
import id.selsaro.plus.data.local.bookmark.BookmarkData
import id.selsaro.plus.data.local.collection.CollectionDao
import id.selsaro.plus.data.local.collection.CollectionData
import id.selsaro.plus.data.local.download.DownloadDao
import id.selsaro.plus.data.local.download.DownloadData
import id.selsaro.plus.data.local.history.HistoryDao
import id.selsaro.plus.data.local.history.HistoryData
import id.selsaro.plus.data.local.notification.NotificationDao
import id.selsaro.plus.data.local.notification.NotificationData

/**
 * The app's Room database. Its schema (version 2) is the one AppDatabase_Impl creates and checks;
 * Room finds that class by name when the database is built.
 */
@Database(
    entities = [
        AccountData::class,
        BookmarkData::class,
        CollectionData::class,
        DownloadData::class,
        HistoryData::class,
        NotificationData::class,
    ],
    version = 2,
    exportSchema = false,
)
/**
 * Changing an entity or a column needs a higher version. With no migration or fallback set on the
 * builder, Room throws when it opens a file of an older version. With exportSchema false, no
 * schema file is kept to compare against.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun accountDao(): AccountDao
    abstract fun bookmarkDao(): BookmarkDao
    abstract fun collectionDao(): CollectionDao
    abstract fun downloadDao(): DownloadDao
    abstract fun historyDao(): HistoryDao
    abstract fun notificationDao(): NotificationDao

    companion object {
        /**
         * This is the file name in the app's databases directory. A new name opens an empty
         * database and leaves the old file in place.
         */
        private const val DATABASE_NAME = "app_database.db"

        /**
         * Builds the database over the app's file; DatabaseModule provides it as a singleton, so
         * the app holds one instance.
         */
        fun getInstance(context: Context): AppDatabase =
            Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, DATABASE_NAME)
                .build()
    }
}
