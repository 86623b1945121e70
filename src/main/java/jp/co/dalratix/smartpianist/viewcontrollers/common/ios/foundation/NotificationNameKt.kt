package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation
