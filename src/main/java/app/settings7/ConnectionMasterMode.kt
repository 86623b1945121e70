/*
 * No, ConnectionRequiredAppIsMaster and ConnectionRequiredInstrumentIsMaster, at ordinals zero to
 * two.
 */
package app.settings7

enum class ConnectionMasterMode {
    No, ConnectionRequiredAppIsMaster, ConnectionRequiredInstrumentIsMaster
}
