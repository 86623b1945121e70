/*
 * Picks a DemoObject's title or subtitle for the given TextLocale, English for International and
 * Japanese for Localized, and turns a missing value into an empty string.
 */
package app.repository

import app.state.TextLocale
import com.dalratix.sp_front.repository.DemoObject

fun DemoObject.getTitleLocalized(localizeType: TextLocale): String {
    return when (localizeType) {
        TextLocale.International -> this.getTitleEnglish() ?: ""
        TextLocale.Localized -> this.getTitleJapanese() ?: ""
    }
}

fun DemoObject.getSubTitleLocalized(localizeType: TextLocale): String {
    return when (localizeType) {
        TextLocale.International -> this.getSubTitleEnglish() ?: ""
        TextLocale.Localized -> this.getSubTitleJapanese() ?: ""
    }
}
