package jp.co.dalratix.smartpianist.viewcontrollers.song.medialibrary
