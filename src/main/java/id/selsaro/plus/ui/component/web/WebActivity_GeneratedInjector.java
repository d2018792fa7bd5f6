package id.selsaro.plus.ui.component.web;

/**
 * Implemented by the Hilt component so the web page activity can ask for its fields to be filled.
 */
public interface WebActivity_GeneratedInjector {
  /**
   * This is called with the activity itself to fill its injected members.
   */
  void injectWebActivity(WebActivity webActivity);
}
