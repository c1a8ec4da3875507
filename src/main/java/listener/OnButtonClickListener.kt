/*
 * Receives one call per tapped tile. The item may be null, so implementers must check it.
 */
package listener

import model.HomeItem

/** Receives the tile tapped in one of Home's menu grids (HomeButtonAdapter). */
interface OnButtonClickListener {
    fun onItemClick(item: HomeItem?)
}

/** The name the Kotlin side uses for the same listener. */
typealias HomeItemListener = OnButtonClickListener
