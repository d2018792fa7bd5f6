/*
 * Declares an empty request type with no fields or behaviour.
 */
package id.selsaro.plus.data.api.purchase.add

class PurchaseAddRequest
