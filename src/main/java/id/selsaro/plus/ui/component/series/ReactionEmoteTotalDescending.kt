/*
 * Sorts reaction emotes by total, highest first.
 */
package id.selsaro.plus.ui.component.series

import id.selsaro.plus.data.model.ReactionEmote

class ReactionEmoteTotalDescending : Comparator<ReactionEmote> {
    override fun compare(
        o1: ReactionEmote,
        o2: ReactionEmote
    ): Int {
        // The swapped operands reverse the order: for totals 5 and 2, 2.compareTo(5) is negative,
        // so the emote with 5 sorts first.
        return o2.total.compareTo(o1.total)
    }
}
