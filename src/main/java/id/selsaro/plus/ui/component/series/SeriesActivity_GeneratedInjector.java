/*
 * Declares the call through which the activity's component injects a SeriesActivity.
 */
package id.selsaro.plus.ui.component.series;

public interface SeriesActivity_GeneratedInjector {
  void injectSeriesActivity(SeriesActivity seriesActivity);
}
