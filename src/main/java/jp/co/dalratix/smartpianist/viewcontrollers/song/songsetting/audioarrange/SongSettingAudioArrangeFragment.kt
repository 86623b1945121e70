package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange
