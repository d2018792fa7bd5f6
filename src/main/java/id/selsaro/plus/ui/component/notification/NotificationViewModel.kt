/*
 * Hands the repository's notification list to the UI as LiveData and runs each write as a
 * coroutine in viewModelScope. Each write returns its Job, so callers can join or cancel it.
 */
package id.selsaro.plus.ui.component.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import id.selsaro.plus.data.local.notification.NotificationData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flowOn

class NotificationViewModel @Inject constructor(
    private val repository: NotificationRepository
): ViewModel(){

    /**
     * Each call builds a new LiveData over a new Flow. asLiveData collects it in viewModelScope's
     * context while observers are active.
     */
    fun getList(limit: Int = 10, offset: Int = 0): LiveData<List<NotificationData>> {
        return repository
            .getList(limit, offset)
            .flowOn(Dispatchers.Main)
            .asLiveData(viewModelScope.coroutineContext)
    }

    /**
     * The launch is in viewModelScope, so clearing the ViewModel cancels an unfinished update.
     */
    fun readAll(): Job {
        return viewModelScope.launch {
            repository.readAll()
        }
    }

    fun read(id: Int):Job {
        return viewModelScope.launch {
            repository.read(id)
        }
    }

    fun delete(id: Int):Job {
        return viewModelScope.launch {
            repository.delete(id)
        }
    }

    fun clear(): Job {
        return viewModelScope.launch {
            repository.clear()
        }
    }

}
