/*
 * A Hilt-provided ViewModel that receives ReportRepository through constructor injection and
 * declares no state or methods of its own.
 */
package id.selsaro.plus.ui.component.report

import androidx.lifecycle.ViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class ReportViewModel @Inject constructor(
  private val repository: ReportRepository,
) : ViewModel()
