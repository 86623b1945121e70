/*
 * Models a category choice as one specific main category, all categories, or none; MainCategory is
 * built through of() and holds its own copy of the value.
 */
package app.style

sealed class Category {
    data class MainCategory private constructor(private var _value: StyleMainCategory) : Category() {
        val value: StyleMainCategory
            get() = _value

        init {
            _value = _value.copy()
        }

        companion object {
            fun of(value: StyleMainCategory): MainCategory {
                return MainCategory(value)
            }
        }
    }
    object AllCategory: Category()
    object NoneCategory: Category()
}
