/*
 * Either wraps a single main category, or is the VoiceCategoryAll marker that stands for every
 * category.
 */
package app.entity2

sealed class VoiceCategory {
    @Suppress("unused")
    data class MainCategory private constructor(private var _value: VoiceMainCategory) : VoiceCategory() {
        init {
            // Holds its own copy of the wrapped category.
            this._value = _value.copy()
        }

        val value: VoiceMainCategory
            get() = _value

        companion object {
            fun of(value: VoiceMainCategory) =
                MainCategory(value)
        }
    }
    object VoiceCategoryAll : VoiceCategory()
}
