package jp.co.dalratix.smartpianist.model.managers.manageparameters

import android.support.v4.media.session.MediaSessionCompat
import io.realm.Realm
import jp.co.dalratix.smartpianist.model.global.configtables.FingeringType
import jp.co.dalratix.smartpianist.model.instrumentdata.OFFSET_STEPS as offsetSteps
import jp.co.dalratix.smartpianist.model.instrumentdata.PIXEL_SIZES as pixelSizes
import jp.co.dalratix.smartpianist.model.instrumentdata.SIZE_COUNT as sizeCount
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPPianoVoiceModel
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.PresetDataManagerProvider
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.defaultWaiter
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

/*
*
* Find appropriate step
* */
fun ParameterManager.findBrightnessIndex(): Int {
	val brightnessValue = parameterStorage.getValue(Pid.BRIGHTNESS_MAIN) as Int
	val pdManager = PresetDataManagerProvider.createPresetDataManager()
	// Try an exact match first; a brightness value that is not one of offsetSteps falls back to
	// the nearest step.
	var index = offsetSteps.indexOf(brightnessValue)

	if (index == -1) {
		val distanceList = offsetSteps.map {
			Math.abs(brightnessValue - it)
		}
		// On a tie in distance the lower index wins, because indexOfFirst returns the first match.
		index = distanceList.indexOfFirst { it == distanceList.min()!! }
	}

	// The index is shifted by sizeCount, so the result can be negative: with sizeCount 3, index 0
	// returns -3.
	return index - sizeCount
}

fun ParameterManager.getFingeringType(): FingeringType {
	val chordDetectArea = MediaSessionCompat.L5(parameterStorage, Pid.CHORD_DETECT_AREA, null, null, 6, null) as Int
	val fingeringType = MediaSessionCompat.L5(parameterStorage, Pid.FINGERING_TYPE, null, null, 6, null) as Int
	var type = FingeringType.unknown

	// Only three area and type pairs map to a fingering type; every other combination returns
	// unknown.
	if (chordDetectArea == 1) {
		if (fingeringType == 6) type = FingeringType.full
		else if (fingeringType == 5) type = FingeringType.lower
	} else if (chordDetectArea == 0) {
		if (fingeringType == 7) type = FingeringType.upper
	}

	return type
}

/**
 * Sends the type as the area and fingering pair that getFingeringType reads (full 1/6, lower 1/5,
 * upper 0/7): the chord detection area first, then, once that succeeded, the fingering type.
 * completion hears the success with the type, or after a failed first send the fingering value
 * that stays; unknown is not sent.
 */
fun ParameterManager.setStyleFingeringType(type: FingeringType, completion: (Boolean, Any?) -> Unit) {
	val (chordDetectArea, fingeringType) = when (type) {
		FingeringType.full -> 1 to 6
		FingeringType.lower -> 1 to 5
		FingeringType.upper -> 0 to 7
		FingeringType.unknown -> return completion(false, null)
	}
	val sender = DependencySetup.shared.highLevelPCRSender
	val storedFingeringType = MediaSessionCompat.L5(parameterStorage, Pid.FINGERING_TYPE, null, null, 6, null) as Int
	MediaSessionCompat.n4(sender, Pid.CHORD_DETECT_AREA, chordDetectArea, null, null,
			StyleFingeringTypeCallback(sender, fingeringType, completion, storedFingeringType, type), 12, null)
}

fun ParameterManager.setPianoReverbType(value: Int) {
	val pdManager = PresetDataManagerProvider.createPresetDataManager()

	// Values outside pixelSizes are dropped, and the stored reverb type stays unchanged.
	if (value !in pixelSizes) return
	pdManager.databaseManager.paramModel!!.voiceParam.pianoReverbTypeID = value
}

fun ParameterManager.applyPianoVoiceParams()
{
	val partIndex:Int = MediaSessionCompat.x3(Part.keyboardMain, null, 1)
	val voicePid:Pid = MediaSessionCompat.G5(partIndex)
	val voiceId:Int = parameterStorage.getValue(voicePid) as Int
	val pdManager = PresetDataManagerProvider.createPresetDataManager()
	val voiceValue = pdManager.databaseManager.paramModel!!.voiceParam
	val realm = Realm.getDefaultInstance()

	// use closes this Realm instance when the block ends, even if the query or the transaction
	// throws.
	realm.use {
		val voiceModel = realm.where(CNPPianoVoiceModel::class.java).equalTo("id", voiceId).findFirst()
		// If no voice model has this id, no transaction runs and nothing is written.
		if (voiceModel != null) realm.executeTransaction {
			pdManager.setPianoVoiceParams(voiceValue, voiceModel)
		}
	}
}

/**
 * Asks the instrument how many access points it found, then each one's fields
 * (GetAllApListBlock, off the main thread); the callback gets true and the list, or false.
 */
fun ParameterManager.getAccessPoints(callback: (Boolean, Any?) -> Unit) {
	val pid = Pid.SEARCHED_AP_NUMBER
	defaultWaiter.requestParameters(listOf(pid), null, 2.0, GetAllApListCallback(callback, pid, this))
}

/**
 * The inverse of findBrightnessIndex: the slider's index, shifted back by sizeCount, picks the
 * brightness step that is sent and stored; the callback gets the success and the reply.
 */
fun ParameterManager.setPianoBrightness(index: Int, callback: (Boolean, Any?) -> Unit) {
	val value = offsetSteps[index + sizeCount]
	DependencySetup.shared.highLevelPCRSender.sendAndStoreWithCallback(Pid.BRIGHTNESS_MAIN, value, DefaultStorageWriter(), parameterStorage, PianoBrightnessCallback(callback))
}
