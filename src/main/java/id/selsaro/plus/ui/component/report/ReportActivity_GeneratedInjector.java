/*
 * Declares the call through which the activity's component injects a ReportActivity.
 */
package id.selsaro.plus.ui.component.report;

public interface ReportActivity_GeneratedInjector {
  void injectReportActivity(ReportActivity reportActivity);
}
