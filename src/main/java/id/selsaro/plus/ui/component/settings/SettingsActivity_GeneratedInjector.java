/*
 * Declares the single method a Dagger component implements to fill a SettingsActivity's injected
 * fields.
 */
package id.selsaro.plus.ui.component.settings;

public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}
