package id.selsaro.plus.ui.component.updater;

/**
 * Implemented by the Hilt component so the updater activity can ask for its fields to be filled.
 */
public interface UpdaterActivity_GeneratedInjector {
  /**
   * This is called at most once per activity, from inject() behind the injected flag.
   */
  void injectUpdaterActivity(UpdaterActivity updaterActivity);
}
