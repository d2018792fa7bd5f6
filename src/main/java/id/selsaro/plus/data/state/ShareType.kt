/*
 * Lists the share targets as plain constants with no extra data.
 */
package id.selsaro.plus.data.state

enum class ShareType {
    FACEBOOK,
    TWITTER,
    WHATSAPP,
    PINTEREST,
    TELEGRAM;
}
