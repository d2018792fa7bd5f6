/*
 * Declares the single call a Dagger component uses to inject a NotificationActivity's members.
 */
package id.selsaro.plus.ui.component.notification;

public interface NotificationActivity_GeneratedInjector {
  void injectNotificationActivity(NotificationActivity notificationActivity);
}
