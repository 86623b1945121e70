package app.mapping

import images.ImageKey
import app.style.StyleMainCategory

/** StyleMainCategory から対応する ImageKey へマッピングする。 */
fun StyleMainCategory.toModelSeries(): ImageKey = when (id) {
    "STC0100" -> ImageKey.IconStyleSelectMenuPopRock
    "STC0200" -> ImageKey.IconStyleSelectMenuSoulRB
    "STC0300" -> ImageKey.IconStyleSelectMenuDance
    "STC0400" -> ImageKey.IconStyleSelectMenuCountryBlues
    "STC0500" -> ImageKey.IconStyleSelectMenuStandardsJazz
    "STC0600" -> ImageKey.IconStyleSelectMenuEntertainment
    "STC0700" -> ImageKey.IconStyleSelectMenuLatinWorld
    else -> throw AssertionError()
}
