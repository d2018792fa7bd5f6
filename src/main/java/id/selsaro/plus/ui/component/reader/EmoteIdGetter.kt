/*
 * Function reference that returns an Emote's id, usable as a key selector.
 */
package id.selsaro.plus.ui.component.reader

import id.selsaro.plus.data.state.Emote

internal val emoteIdGetter: (Emote) -> String = Emote::id
