/*
 * Declares the method a Dagger component implements to fill the fields of an FcmService.
 */
package id.selsaro.plus.service.firebase;

public interface FcmService_GeneratedInjector {
  void injectFcmService(FcmService fcmService);
}
