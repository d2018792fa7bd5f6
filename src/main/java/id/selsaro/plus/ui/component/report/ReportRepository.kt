package id.selsaro.plus.ui.component.report

import id.selsaro.plus.remote.ApiService

import javax.inject.Inject

/**
 * Repository for layers between [ApiService] and [ViewModel].
 */
class ReportRepository @Inject constructor(
  private val apiService: ApiService,
)
