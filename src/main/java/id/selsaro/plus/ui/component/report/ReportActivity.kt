/*
 * Hosts the report screen with Hilt injection: onCreate inflates the view binding, sets it as
 * content, then calls setupViews. Callers build the launch Intent through createIntent, which
 * attaches the ticket ID as an extra.
 */
package id.selsaro.plus.ui.component.report

import android.content.Context
import android.content.Intent
import android.os.Bundle

import dagger.hilt.android.AndroidEntryPoint

import id.selsaro.plus.databinding.ActivityReportBinding

/**
 * Activity for the report screen.
 * */
@AndroidEntryPoint
class ReportActivity : Hilt_ReportActivity() {

  private lateinit var binding: ActivityReportBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The binding is assigned before setupViews runs, because reading the lateinit field while
    // unassigned throws.
    binding = ActivityReportBinding.inflate(layoutInflater)
    setContentView(binding.root)
    setupViews()
  }

  /**
   * Setup all the views and their components here
   */
  private fun setupViews() {
  }

  companion object {

    fun createIntent(context: Context, ticketId: String): Intent {
      val intent = Intent(context, ReportActivity::class.java)
      // Any code reading the ticket ID must use this exact key string.
      intent.putExtra("main.intent.extra.EXTRA_TICKET_ID", ticketId)
      return intent
    }
  }
}
