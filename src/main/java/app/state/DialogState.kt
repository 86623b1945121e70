/*
 * Holds three mutable Boolean flags, each false until set.
 */
package app.state

data class DialogState(
        var neverShowBelsaniaMessage: Boolean = false,
        var neverShowConnectMessage: Boolean = false,
        var neverShowDirectSelectMessage: Boolean = false
){

}
