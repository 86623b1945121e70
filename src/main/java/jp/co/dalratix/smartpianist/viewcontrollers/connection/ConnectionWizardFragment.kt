package jp.co.dalratix.smartpianist.viewcontrollers.connection
