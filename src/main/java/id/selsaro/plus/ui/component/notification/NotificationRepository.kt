/*
 * Wraps the notification DAO for the UI layer: the list comes back as a Flow, and the four write
 * calls are suspend functions that switch to Dispatchers.IO before touching the DAO. getList does
 * not switch threads, so its threading is left to the DAO and the collector.
 */
package id.selsaro.plus.ui.component.notification

import id.selsaro.plus.data.local.notification.NotificationDao
import id.selsaro.plus.data.local.notification.NotificationData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class NotificationRepository @Inject constructor(
    private val notificationDao: NotificationDao
){

    fun getList(limit: Int = 10, offset: Int = 0): Flow<List<NotificationData>> {
        return notificationDao.getList(limit, offset)
    }

    suspend fun readAll(){
        withContext(Dispatchers.IO){
            notificationDao.readAll()
        }
    }

    suspend fun read(id: Int){
        withContext(Dispatchers.IO){
            notificationDao.read(id)
        }
    }

    suspend fun delete(id: Int){
        withContext(Dispatchers.IO){
            // The single id is passed as a one-element array, the form the DAO's delete takes.
            notificationDao.delete(intArrayOf(id))
        }
    }

    suspend fun clear(){
        withContext(Dispatchers.IO){
            notificationDao.clear()
        }
    }

}
