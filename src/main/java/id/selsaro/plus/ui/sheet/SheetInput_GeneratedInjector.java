/*
 * Implemented by the fragment component, which fills the input sheet's injected fields.
 */
package id.selsaro.plus.ui.sheet;

public interface SheetInput_GeneratedInjector {
  void injectSheetInput(SheetInput sheetInput);
}
