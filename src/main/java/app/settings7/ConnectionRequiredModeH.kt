/*
 * No, Yes and ConnectionRequired, with No at ordinal zero.
 */
package app.settings7

enum class ConnectionRequiredModeH {
    No, Yes, ConnectionRequired
}
