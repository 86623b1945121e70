/*
 * Holds the endpoints found on one USB interface and answers typed queries over them. Each query
 * streams the endpoints list, keeps entries of one subclass by instanceof and casts them, then
 * returns a fresh list, the first match or a presence flag. The device and group ID are read from
 * whichever entry comes first, so an empty group yields empty Optionals.
 */
package jp.co.dalratix.emi.usbaudiomidilib;

import android.hardware.usb.UsbDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public class UsbEndpointGroup 
{
	/**
	 * Public and mutable; UsbUtil.scanEndpoints fills it in endpoint order, and every "first"
	 * getter follows that insertion order.
	 */
	public List<UsbEndpointEntry> endpoints = new ArrayList<>();

	/**
	 * @return オーディオアウトの endpoints を取得します。
	 */
	public List<AudioOutEndpoint> getAudioOuts()
	{
		// Each call builds a new list, empty when nothing matches; changing it does not change
		// endpoints.
		return endpoints.stream().filter(entry -> entry instanceof AudioOutEndpoint)
				.map(entry -> (AudioOutEndpoint) entry)
				.collect(Collectors.toList());
	}

	/**
	 * @return オーディオインの endpoints を取得します。
	 */
	public List<AudioInEndpoint> getAudioIns()
	{
		return endpoints.stream().filter(entry -> entry instanceof AudioInEndpoint)
				.map(entry -> (AudioInEndpoint) entry)
				.collect(Collectors.toList());
	}

	/**
	 * @return UsbDevice を取得します。
	 */
	public Optional<UsbDevice> getDevice()
	{
		// Uses only the first entry, so every entry is assumed to share one device; UsbUtil builds
		// each group from a single device's interface.
		return endpoints.stream().findFirst()
				.map(entry -> entry.device);
	}

	/**
	 * @return 最初のオーディオインの endpoint を取得します。
	 */
	public Optional<AudioInEndpoint> getFirstAudioIn()
	{
		return endpoints.stream()
				.filter(entry -> entry instanceof AudioInEndpoint)
				.map(entry -> (AudioInEndpoint) entry)
				.findFirst();
	}

	/**
	 * @return 最初のオーディオアウトの endpoint を取得します。
	 */
	public Optional<AudioOutEndpoint> getFirstAudioOut()
	{
		return endpoints.stream()
				.filter(entry -> entry instanceof AudioOutEndpoint)
				.map(entry -> (AudioOutEndpoint) entry)
				.findFirst();
	}

	/**
	 * @return 最初の MIDIIn の endpoint を取得します。
	 */
	public Optional<MidiInEndpoint> getFirstMIDIIn()
	{
		return endpoints.stream()
				.filter(entry -> entry instanceof MidiInEndpoint)
				.map(entry -> (MidiInEndpoint) entry)
				.findFirst();
	}

	/**
	 * @return 最初の MIDIOut の endpoint を取得します。
	 */
	public Optional<MidiOutEndpoint> getFirstMIDIOut()
	{
		return endpoints.stream()
				.filter(entry -> entry instanceof MidiOutEndpoint)
				.map(entry -> (MidiOutEndpoint) entry)
				.findFirst();
	}

	/**
	 * @return グループIDを取得します
	 */
	public Optional<Integer> getGroupID()
	{
		// Like getDevice, taken from the first entry; an empty group gives Optional.empty.
		return endpoints.stream().findFirst()
				.map(entry -> entry.groupId);
	}

	/**
	 * @return MIDIInの endpoints を取得します。
	 */
	public List<MidiInEndpoint> getMIDIIns()
	{
		return endpoints.stream().filter(entry -> entry instanceof MidiInEndpoint)
				.map(entry -> (MidiInEndpoint) entry)
				.collect(Collectors.toList());
	}

	/**
	 * @return MIDIOutの endpoints を取得します。
	 */
	public List<MidiOutEndpoint> getMIDIOuts()
	{
		return endpoints.stream().filter(entry -> entry instanceof MidiOutEndpoint)
				.map(entry -> (MidiOutEndpoint) entry)
				.collect(Collectors.toList());
	}

	/**
	 * @return オーディオインの endpoint を持っているか判定します。
	 */
	public boolean hasAudioIn()
	{
		// Each has* check is the presence of the matching getFirst* result, so it scans at most
		// until the first match.
		return getFirstAudioIn().isPresent();
	}

	/**
	 * @return オーディオアウトの endpoint を持っているか判定します。
	 */
	public boolean hasAudioOut()
	{
		return getFirstAudioOut().isPresent();
	}

	/**
	 * @return MIDIInの endpoint を持っているか判定します。
	 */
	public boolean hasMIDIIn()
	{
		return getFirstMIDIIn().isPresent();
	}

	/**
	 * @return MIDIOutの endpoint を持っているか判定します。
	 */
	public boolean hasMIDIOut()
	{
		return getFirstMIDIOut().isPresent();
	}

}
