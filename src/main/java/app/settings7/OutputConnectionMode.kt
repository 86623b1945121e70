/*
 * Two entries only: No at ordinal 0 and ConnectionRequired at 1.
 */
package app.settings7

enum class OutputConnectionMode {
    No, ConnectionRequired
}
