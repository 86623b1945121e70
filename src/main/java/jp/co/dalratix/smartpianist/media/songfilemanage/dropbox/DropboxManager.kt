package jp.co.dalratix.smartpianist.media.songfilemanage.dropbox
