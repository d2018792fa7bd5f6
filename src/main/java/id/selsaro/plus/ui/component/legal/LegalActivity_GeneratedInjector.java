/*
 * Component contract that fills a LegalActivity's injected fields.
 */
package id.selsaro.plus.ui.component.legal;

public interface LegalActivity_GeneratedInjector {
  void injectLegalActivity(LegalActivity legalActivity);
}
