package id.selsaro.plus.ui.sheet;

/**
 * Implemented by the fragment component, which writes the sheet's injected fields into the given
 * instance.
 */
public interface SheetCollectionCase_GeneratedInjector {
  void injectSheetCollectionCase(SheetCollectionCase sheetCollectionCase);
}
