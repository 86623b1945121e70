/*
 * Its own No/Yes type, so it can't be mixed with others.
 */
package app.settings7

enum class VolumeLimitPointFlag {
    No, Yes
}
