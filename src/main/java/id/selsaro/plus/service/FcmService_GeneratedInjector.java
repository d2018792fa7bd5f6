/*
 * Declares the call that fills an FcmService's fields from its component.
 */
package id.selsaro.plus.service;

public interface FcmService_GeneratedInjector {
  void injectFcmService(FcmService fcmService);
}
