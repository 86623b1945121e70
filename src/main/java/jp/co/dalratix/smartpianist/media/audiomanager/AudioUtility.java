package jp.co.dalratix.smartpianist.media.audiomanager;

/**
 * 音声関係のユーティリティ
 */
public class AudioUtility {
}
