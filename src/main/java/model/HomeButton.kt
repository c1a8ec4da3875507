package model

import app.model.MenuOption

/** One tile of Home's menu grids: background blob, icon and label (drawable ids), and the screen it opens. */
data class HomeButton(val blobdrawable: Int, val icon: Int, val text: String, val type: MenuOption)

/** The name the Kotlin side uses for the same tile. */
typealias HomeItem = HomeButton
