/*
 * Maps MIDI channels, voices and voice numbers to icon data stored as CNPVIconModel rows in Realm.
 * Channel mapping needs no storage and picks one of two fixed icon ids. Voice and voice-number
 * lookups run deferred, and each opens and closes its own session, copying the first matching row
 * out before the session closes.
 */
package app.repository

import app.entity2.VoiceIcon
import app.source.MidiMapper
import com.dalratix.kotlinmidirulelib.MIDIChannel
import com.dalratix.kotlinmidirulelib.MIDIVoice
import com.dalratix.sp_front.repository.realm.datamodel.CNPVIconModel
import io.reactivex.Single
import io.reactivex.SingleSource
import java.util.Optional

class VoiceIconRepository (
    private val realmProvider: RealmProvider
) : MidiMapper {

    /**
     * Icon id that mapChannel returns for Ch10 only; every other channel gets defaultNoPercIcon.
     */
    private val defaultPercIcon: String = "T373"
    private val defaultNoPercIcon: String = "T228"

    fun loadIconByVoiceNum(voiceNum: Long): SingleSource<Optional<VoiceIcon>> {
        return realmProvider.openSession()
            .use { realm ->
                val voiceIcons = realm.query(CNPVIconModel::class.java)
                    .j("voiceNum", voiceNum)
                    .m()
                    .toList()
                // Several rows with the same voiceNum resolve to the first one returned, and no
                // rows give an empty Optional rather than an error.
                if (voiceIcons.isEmpty()) {
                    Single.just(Optional.empty<VoiceIcon>())
                } else {
                    Single.just(Optional.of<VoiceIcon>(voiceIcons[0].toIconEntity()))
                }
            }
    }

    fun loadIconByVoice(voice: MIDIVoice): SingleSource<Optional<String>> {
        return realmProvider.openSession()
            .use { realm ->
                val msb: Int = voice.bankSelectMSB?.toInt() ?: 0
                val lsb: Int = voice.bankSelectLSB?.toInt() ?: 0
                val pc = voice.programChange.toInt()
                val icons = realm.query(CNPVIconModel::class.java)
                    .i("msb", msb)
                    .i("lsb", lsb)
                    .i("pc", pc)
                    .m()
                    .toList()
                if (icons.isNotEmpty()) {
                    // ofNullable turns a stored null iconID into an empty Optional instead of
                    // failing.
                    return@use Single.just(Optional.ofNullable<String>(icons[0].iconID))
                }
                // No exact bank match: fall back to bank 0/0 with the same program change
                val icons2 = realm.query(CNPVIconModel::class.java)
                    .i("msb", 0)
                    .i("lsb", 0)
                    .i("pc", pc)
                    .m()
                    .toList()
                if (icons2.isNotEmpty()) {
                    return@use Single.just(Optional.ofNullable<String>(icons2[0].iconID))
                }
                Single.just(Optional.empty<String>())
            }
    }

    override fun mapChannel(channel: MIDIChannel): Single<String> {
        if (channel == MIDIChannel.Ch10) {
            return Single.just((defaultPercIcon))
        }
        return Single.just((defaultNoPercIcon))
    }

    override fun mapVoice(voice: MIDIVoice): Single<Optional<String>> {
        // Defer delays the Realm queries until subscription, so each subscriber triggers fresh
        // lookups.
        return Single.defer { loadIconByVoice(voice) }
    }

    override fun mapProgram(voiceNum: Long): Single<Optional<VoiceIcon>> {
        return Single.defer { loadIconByVoiceNum(voiceNum) }
    }

    private fun CNPVIconModel.toIconEntity(): VoiceIcon {
        return VoiceIcon(
            id = this.id.toLong(),
            msb = this.msb.toLong(),
            lsb = this.lsb.toLong(),
            pc = this.pc.toLong(),
            voiceNum = this.voiceNum.toLong(),
            isVRM = this.isVRM,
            iconID = this.iconID
        )
    }
}
