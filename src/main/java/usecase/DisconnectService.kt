package usecase

/**
 * A service that follows the connection from its init; it has no members of its own.
 */
interface DisconnectService
