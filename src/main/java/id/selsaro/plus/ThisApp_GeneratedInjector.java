/*
 * Gives SingletonC, which implements it, an inject method for the ThisApp instance.
 */
package id.selsaro.plus;

public interface ThisApp_GeneratedInjector {
  void injectThisApp(ThisApp thisApp);
}
