package model

import app.model.MenuOption

/** One tile of Home's menu grids: background blob, icon and label (drawable ids), and the screen it opens. */
data class HomeItem(val blobdrawable: Int, val icon: Int, val text: String, val type: MenuOption)
