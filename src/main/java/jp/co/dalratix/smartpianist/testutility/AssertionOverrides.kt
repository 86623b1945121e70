package jp.co.dalratix.smartpianist.testutility
