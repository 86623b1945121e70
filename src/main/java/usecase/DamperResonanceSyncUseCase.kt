package usecase

/**
 * A service that follows the instrument from its init; it has no members of its own.
 */
interface DamperResonanceSyncUseCase
