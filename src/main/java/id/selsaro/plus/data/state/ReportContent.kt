/*
 * Identifies the kinds of content that can be reported, pairing each lowercase id with a display
 * title.
 */
package id.selsaro.plus.data.state

enum class ReportContent(val id: String, val title: String) {
    SERIES("series", "Series"),
    CHAPTER("chapter", "Chapter"),
    COMMENT("comment", "Komentar"),
    REPLY("reply", "Reply"),
    MEMBER("member", "Anggota");
}
