/*
 * Read-only source of arrange patterns: the list, nullable lookup by id, defaults, featured ids,
 * lengths.
 */
package app.repository

import app.ralrerix.ArrangePattern

interface ArrangePatternRepo {
    fun getArrangements(): List<ArrangePattern>

    fun getById(id: Long): ArrangePattern?

    fun getDefault(): ArrangePattern

    fun getDefaultTripleTime(): ArrangePattern

    fun getFeaturedIds(): List<Long>

    fun getPatternLength(id: Long): Long
}
