/*
 * Holds a mutable registration record whose category set is always a private mutable copy. The
 * primary constructor is private, so instances come from the no-argument constructor or from
 * RegistrationFactory.create. The init block and the selectedCategories setter both copy the
 * incoming set, so the caller's collection is never shared.
 */
package app.session3

import app.state.allValuesSet
import java.util.Date

data class Registration private constructor(
        var id: String,
        var name: String,
        var order: Long,
        var createdDate: Date,
        private var _selectedCategory: Set<Any>,
        var canSelectPianoApp: Boolean,
        var selectedApp: AppType,
        var selected: Boolean,
) {
    /**
     * Runs for every construction path, so later changes to the caller's set do not reach this
     * object.
     */
    init {
        // Always hold a private mutable copy of the given categories
        _selectedCategory = _selectedCategory.toMutableSet()
    }

    /**
     * The defaults are: empty id and name, order -1, the current date, every value from
     * allValuesSet, the Song app, piano app not selectable, and not selected.
     */
    constructor() : this("", "", -1L, Date(), allValuesSet().toMutableSet(), false, AppType.Song, false)

    // The id under the name the registration steps read and write it by
    var registrationId: String
        get() = id
        set(value) {
            id = value
        }

    var selectedCategories: Set<Any>
        get() = _selectedCategory
        set(value) {
            // The getter returns the internal set itself, typed as a read-only Set.
            _selectedCategory = value.toMutableSet()
        }

    companion object RegistrationFactory {
        fun create(
                id: String,
                name: String,
                order: Long,
                createdDate: Date,
                selectedCategory: Set<Any>,
                canSelectPianoApp: Boolean,
                selectedApp: AppType,
                selected: Boolean
        ): Registration =
            Registration(
                    id = id,
                    name = name,
                    order = order,
                    createdDate = createdDate,
                    _selectedCategory = selectedCategory,
                    canSelectPianoApp = canSelectPianoApp,
                    selectedApp = selectedApp,
                    selected = selected
            )
    }
}
