/*
 * Produces a list of Long values from app state and a count.
 */
package app.score

import app.state.AppState

interface DistributionSource {
    fun distribute(state: AppState, count: Long): List<Long>
}
