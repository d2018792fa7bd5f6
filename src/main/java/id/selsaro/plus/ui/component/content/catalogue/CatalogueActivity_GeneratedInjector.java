/*
 * Interface a Dagger component implements so Hilt_CatalogueActivity can pass it a
 * CatalogueActivity.
 */
package id.selsaro.plus.ui.component.content.catalogue;

public interface CatalogueActivity_GeneratedInjector {
  void injectCatalogueActivity(CatalogueActivity catalogueActivity);
}
