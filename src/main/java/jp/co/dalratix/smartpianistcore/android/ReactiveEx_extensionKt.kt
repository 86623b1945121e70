package jp.co.dalratix.smartpianistcore.android
