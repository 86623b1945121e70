/*
 * Two-state support value; No precedes Yes.
 */
package app.settings7

enum class ReverbDepthSongOverallSupport {
    No, Yes
}
