/*
 * Holds one style's metadata: localized titles and sub-category names, per-section defaults,
 * tempo, category ids, icon, time signature and a favorite flag. Instances come from create(),
 * which copies the incoming maps, section defaults and time signature, and init copies them again,
 * so later changes to the caller's objects do not reach the style. English entries are required
 * for both titles and sub-categories, which lets the localized getters fall back to English.
 */
package app.style

import app.settings7.SongSection
import app.state.KeyboardPart
import app.state.Language
import com.dalratix.kotlinmusiccomponentlib.TimeSignature

data class Style private constructor(
    val id: Long,
    val path: String,
    private var _titles: Map<Language, String>,
    private var _sectionDefaultValues: Map<SongSection, StyleSectionDefaults>,
    val defaultBPM: Long,
    val mainCategoryId: String,
    val subCategoryId: String,
    private var _subCategories: Map<Language, String>,
    val iconId: String,
    private var _timeSignature: TimeSignature,
    var isFavorite: Boolean,
    val typeName: String
) {
    val titles: Map<Language, String>
        get() = _titles

    // Every assignment stores copies of the section defaults
    var sectionDefaultValues: Map<SongSection, StyleSectionDefaults>
        get() = _sectionDefaultValues
        set(value) {
            _sectionDefaultValues = value.mapValues { it.value.copy() }.toMutableMap()
        }

    val subCategories: Map<Language, String>
        get() = _subCategories

    val timeSignature: TimeSignature
        get() = _timeSignature

    init {
        // Missing English text fails construction with AssertionError; both localized getters rely
        // on this for their fallback.
        if (_titles[Language.English] == null) {
            throw AssertionError("英語の title は必ず必要です")
        }
        if (_subCategories[Language.English] == null) {
            throw AssertionError("英語の subCategory は必ず必要です")
        }
        this._titles = this._titles.toMutableMap()
        // Assigning through the property rather than the field runs the setter, so each section
        // default is copied once more here.
        this.sectionDefaultValues =
            this._sectionDefaultValues.map { Pair(first = it.key, second = it.value.copy()) }
                .toMap()
                .toMutableMap()
        this._subCategories = this._subCategories.toMutableMap()
        this._timeSignature = this._timeSignature.copy()
    }

    fun hasPart(section: SongSection, part: KeyboardPart): Boolean {
        // A part counts as present only when the section has defaults and panOf gives a value
        // other than -1; a missing section or a null pan both fall to -1 and yield false.
        return (sectionDefaultValues[section]?.panOf(part) ?: -1L) != -1L
    }

    fun localizedTitle(language: Language): String {
        // Falls back to English, e.g. a style with only an English title returns that title for
        // any language.
        return this.titles[language] ?: this.titles[Language.English]!!
    }

    fun localizedSubCategory(language: Language): String {
        return this.subCategories[language] ?: this.subCategories[Language.English]!!
    }

    companion object {
        fun create(
            id: Long,
            path: String,
            titles: Map<Language, String>,
            sectionDefaultValues: Map<SongSection, StyleSectionDefaults>,
            defaultBPM: Long,
            mainCategoryId: String,
            subCategoryId: String,
            subCategories: Map<Language, String>,
            iconId: String,
            timeSignature: TimeSignature,
            favorite: Boolean,
            typeName: String
        ): Style {
            return Style(
                id = id,
                path = path,
                _titles = titles.toMutableMap(),
                _sectionDefaultValues =
                sectionDefaultValues.map { Pair(it.key, it.value.copy()) }
                    .toMap()
                    .toMutableMap(),
                defaultBPM = defaultBPM,
                mainCategoryId = mainCategoryId,
                subCategoryId = subCategoryId,
                _subCategories = subCategories.toMutableMap(),
                iconId = iconId,
                _timeSignature = timeSignature.copy(),
                isFavorite = favorite,
                typeName = typeName
            )
        }
    }
}
