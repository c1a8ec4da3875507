package listener

import model.HomeItem

/** Receives the tile tapped in one of Home's menu grids. */
interface HomeItemListener {
    fun onItemClick(item: HomeItem?)
}
