/*
 * Three entries declared No, Yes, ConnectionRequired, with no fields.
 */
package app.settings7

enum class ConnectionRequiredModeD {
    No, Yes, ConnectionRequired
}
