/*
 * A marker interface with no members, so implementers gain nothing through it.
 */
package app.usecase2

interface OnBinauralOnOffUseCase
