/*
 * Derives a staff count, returned as a Long, from the given AppState.
 */
package app.score

import app.state.AppState

interface StaffCounter {
    fun countStaffsFitting(state: AppState): Long
}
