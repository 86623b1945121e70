/*
 * Has no members, so it serves only as a type marker.
 */
package app.usecase2

interface OnSpeakerModeUC
