/*
 * Maps an icon name string to an ImageKey through an extension on the PresetBralaNoCategory
 * companion; only five exact names match, and any other name returns null.
 */
@file:JvmName("IconMapper2")

package app.mapping

import images.ImageKey
import images.ImageKey.*
import app.song.PresetBralaNoCategory

fun PresetBralaNoCategory.Companion.iconFromName(iconName: String): ImageKey? {
    return when(iconName) {
        "PDFCategory001" -> IconSongSelectPdfLessonBeyer
        "PDFCategory002" -> IconSongSelectPdfLessonBurgmuller
        "PDFCategory003" -> IconSongSelectPdfLessonCzerny100
        "PDFCategory004" -> IconSongSelectPdfLessonCzerny30
        "PDFCategory005" -> IconSongSelectPdfLessonHanon
        else -> null
    }
}
