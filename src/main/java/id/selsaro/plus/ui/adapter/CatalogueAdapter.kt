/*
 * Declares CatalogueAdapter as an empty class with no members.
 */
package id.selsaro.plus.ui.adapter

class CatalogueAdapter
