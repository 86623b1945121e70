/*
 * Builds a ConnectionInputNetworkState from a protobuf decoder. It gives the decoder a callback
 * that stores each decoded field value in a local variable. It then passes those locals and the
 * leftover unknown fields to the constructor, and decode simply forwards to decodeFields.
 */
package app.action2

import pbandk.MessageDecoder

/**
 * Decoder for [ConnectionInputNetworkState] messages.
 */
public object ChordEditDecoder {
    /** Decodes a [ConnectionInputNetworkState] from [source]. */
    public fun decode(state: ConnectionInputNetworkState.Companion, source: MessageDecoder): ConnectionInputNetworkState =
        decodeFields(state, source)

    /**
     * Fields 1 to 10 fill the constructor arguments in order; any other field is kept
     * in the unknown fields.
     */
    public fun decodeFields(state: ConnectionInputNetworkState.Companion, source: MessageDecoder): ConnectionInputNetworkState {
        // Locals start at protobuf defaults, empty strings and null messages, so a field absent
        // from the input leaves its constructor argument at that default.
        var titleSsid = ""
        var ssidListing: FramedTextButtonState? = null
        var titleSecurity = ""
        var security = ""
        var securityPrevious: IconButtonState? = null
        var securityNext: IconButtonState? = null
        var titlePassword = ""
        var passwordListing: FramedTextButtonState? = null
        var cancelButton: FramedTextButtonState? = null
        var okButton: FramedTextButtonState? = null
        // The callback runs for each decoded field with its number and already-decoded value, and
        // the cast fixes the type expected for that number; if a number arrives more than once,
        // the last assignment wins.
        val unknown = source.readMessage(state) { field, value ->
            when (field) {
                1 -> titleSsid = value as String
                2 -> ssidListing = value as FramedTextButtonState
                3 -> titleSecurity = value as String
                4 -> security = value as String
                5 -> securityPrevious = value as IconButtonState
                6 -> securityNext = value as IconButtonState
                7 -> titlePassword = value as String
                8 -> passwordListing = value as FramedTextButtonState
                9 -> cancelButton = value as FramedTextButtonState
                10 -> okButton = value as FramedTextButtonState
            }
        }
        // Local names differ from parameter names, for example titleSsid feeds ssidTitle, so a new
        // field needs both a local and its matching named argument.
        return ConnectionInputNetworkState(
            ssidTitle = titleSsid,
            ssidButton = ssidListing,
            securityTitle = titleSecurity,
            security = security,
            securityPreviousButton = securityPrevious,
            securityNextButton = securityNext,
            passwordTitle = titlePassword,
            passwordButton = passwordListing,
            cancelButton = cancelButton,
            okButton = okButton,
            unknownFields = unknown,
        )
    }

}
