/*
 * Drives a multi-step connection wizard as a table of AppMode transitions. choice1, choice2 and
 * choice3 each read the last step of the flattened appModeStacks from the store, look up the next
 * step in getNextStep, getChoice2Step or getChoice3Step, and pass it to
 * changeAppModeUC.observeAdded. Some lookups also do work: for settings or permission steps they
 * subscribe to androidSettingScreen or permissionRequester at once and return the current step.
 * Later, a callback calls observeAdded with the step picked by the outcome. start clears the
 * connection target before entering step 1a1, and back returns changeAppModeUC.observeAll.
 */
package app.usecase

import app.navigation.ItemObservables as ChangeAppModeUC
import app.di.InjectorHolder
import app.model3.AppMode
import app.platform.AppStateProvider as AndroidSettingScreen
import app.platform.PermissionGroup
import app.platform.PermissionRequester
import app.rx.enhanceCompletable
import app.state.flattenSteps
import app.store.AppStore
import com.dalratix.sp_front.SettingScreenType
import com.dalratix.sp_front.core.error.createLogicError
import io.reactivex.Completable
import io.reactivex.Scheduler

/**
 * Each collaborator defaults to the InjectorHolder injector, which is read only when that argument
 * is omitted, so a caller can pass its own store, scheduler, permission requester or settings
 * provider.
 */
class ChangeConnectionWizardStepsUCImpl(
    val store: AppStore                  = InjectorHolder.injector.appStore(),
    val changeAppModeUC: ChangeAppModeUC = InjectorHolder.injector.changeAppModeUC(),
    val scheduler: Scheduler                   = InjectorHolder.injector.scheduler(),
    val scanUC: ScanUseCase              = InjectorHolder.injector.scanUC(),
    val permissionRequester: PermissionRequester = InjectorHolder.injector.permissionRequester(),
    val androidSettingScreen: AndroidSettingScreen = InjectorHolder.injector.androidSettingScreen()
) : ChangeConnectionWizardStepsUC {

    /**
     * Maps each step to where choice1 leads; a null result for an unlisted step makes choice1 fail
     * with a logic error. Example: from 1a2, choice1 goes to 5a1, then 5a2, 5a3 and finally
     * 7a1Cable. Branch order matters because the first matching branch wins.
     */
    fun getNextStep(cursor: AppMode): AppMode? = when(cursor) {
        AppMode.ConnectionWizardStep1a2 -> AppMode.ConnectionWizardStep5a1
        AppMode.ConnectionWizardStep1a3 -> AppMode.ConnectionWizardStep1a4
        AppMode.ConnectionWizardStep1a4 -> AppMode.ConnectionWizardStep1a6
        AppMode.ConnectionWizardStep1a5 -> AppMode.ConnectionWizardStep4a1
        AppMode.ConnectionWizardStep1a6 -> AppMode.ConnectionWizardStep3a1
        AppMode.ConnectionWizardStep1a7 -> AppMode.ConnectionWizardStep2a1
        AppMode.ConnectionWizardStep1a8 -> AppMode.ConnectionWizardStep1a9
        // The result depends on androidSettingScreen at the moment of the call: supported and
        // ready gives 6a3BuiltInBle, supported but not ready gives 1a12, and unsupported gives
        // 1a11.
        AppMode.ConnectionWizardStep1a9 -> {
            if (androidSettingScreen.isSupported()) {
                if (androidSettingScreen.isReady()) {
                    AppMode.ConnectionWizardStep6a3BuiltInBle
                } else {
                    AppMode.ConnectionWizardStep1a12
                }
            } else {
                AppMode.ConnectionWizardStep1a11
            }
        }
        // Same checks as 1a9, but the ready case leads to 6a1, the UdBt01 path, instead of the
        // built-in BLE step.
        AppMode.ConnectionWizardStep1a10-> {
            when {
                androidSettingScreen.isSupported() ->
                    if (androidSettingScreen.isReady())
                        AppMode.ConnectionWizardStep6a1
                    else
                        AppMode.ConnectionWizardStep1a12
                else ->
                    AppMode.ConnectionWizardStep1a11
            }
        }
        // Both fallback steps send choice1 back to the start of the wizard, 1a1.
        AppMode.ConnectionWizardStep1a11->   AppMode.ConnectionWizardStep1a1
        AppMode.ConnectionWizardStep1a12->  AppMode.ConnectionWizardStep1a1
        AppMode.ConnectionWizardStep2a1 -> AppMode.ConnectionWizardStep2a2
         AppMode.ConnectionWizardStep2a2 -> AppMode.ConnectionWizardStep2a3
        AppMode.ConnectionWizardStep2a3 -> AppMode.ConnectionWizardStep2a4
        // Wi-Fi 設定画面を開き、現在のステップに留まる
        AppMode.ConnectionWizardStep2a4 -> {
                 // The subscription is fire-and-forget and the step is returned without waiting
                 // for the settings screen, so choice1 passes 2a4 itself to observeAdded.
                 androidSettingScreen.observeDevice(SettingScreenType.Wifi).subscribeOn(scheduler).subscribe()
            AppMode.ConnectionWizardStep2a4
            }
        AppMode.ConnectionWizardStep2a5 -> AppMode.ConnectionWizardStep2a6
        // Like 2a4, this opens Wi-Fi settings and stays on the current step. choice2 from 2a6 ends
        // at 7a1WifiSsid.
        AppMode.ConnectionWizardStep2a6 -> {
            androidSettingScreen.observeDevice(SettingScreenType.Wifi).subscribeOn(scheduler).subscribe()
            AppMode.ConnectionWizardStep2a6
        }

        AppMode.ConnectionWizardStep3a1 -> AppMode.ConnectionWizardStep3a2
        AppMode.ConnectionWizardStep3a2 -> AppMode.ConnectionWizardStep3a3
        AppMode.ConnectionWizardStep3a3 -> AppMode.ConnectionWizardStep3a4
        AppMode.ConnectionWizardStep3a4 -> AppMode.ConnectionWizardStep3a5
        AppMode.ConnectionWizardStep3a5 -> AppMode.ConnectionWizardStep7a1WifiWps

        AppMode.ConnectionWizardStep4a1 -> AppMode.ConnectionWizardStep4a2
        AppMode.ConnectionWizardStep4a2 -> AppMode.ConnectionWizardStep4a3
        AppMode.ConnectionWizardStep4a3 -> AppMode.ConnectionWizardStep4a4
        // Opens Wi-Fi settings and stays on 4a4. choice2 from 4a4 ends at 7a1WifiAdHoc.
        AppMode.ConnectionWizardStep4a4 -> {
                 androidSettingScreen.observeDevice(SettingScreenType.Wifi).subscribeOn(scheduler).subscribe()
            AppMode.ConnectionWizardStep4a4
            }
        AppMode.ConnectionWizardStep5a1 ->  AppMode.ConnectionWizardStep5a2
        AppMode.ConnectionWizardStep5a2 ->  AppMode.ConnectionWizardStep5a3
        AppMode.ConnectionWizardStep5a3 ->  AppMode.ConnectionWizardStep7a1Cable

        AppMode.ConnectionWizardStep6a1 -> AppMode.ConnectionWizardStep6a2
        AppMode.ConnectionWizardStep6a2 -> AppMode.ConnectionWizardStep6a3UdBt01
        // isEnabled2 is read synchronously: true skips the permission step and goes straight to
        // 7a1UdBt01, false routes through 6a4a1UdBt01.
        AppMode.ConnectionWizardStep6a3UdBt01 -> {
            if (androidSettingScreen.isEnabled2()) {
                AppMode.ConnectionWizardStep7a1UdBt01
            } else {
                AppMode.ConnectionWizardStep6a4a1UdBt01
            }
        }

        AppMode.ConnectionWizardStep6a3BuiltInBle -> {
            when {
                androidSettingScreen.isEnabled2() ->
                    AppMode.ConnectionWizardStep7a1BuiltInBle
                else ->
                    AppMode.ConnectionWizardStep6a4a1BuiltInBle
            }
        }

        // 位置情報の権限を要求し、許可なら 7a1 へ、拒否なら 6a4a3 へ遷移する
        AppMode.ConnectionWizardStep6a4a1BuiltInBle -> {
            // also returns the current step at once while the permission request runs; the later
            // transition comes only from the callbacks below.
            AppMode.ConnectionWizardStep6a4a1BuiltInBle.also {
                permissionRequester
                    .requestPermission(PermissionGroup.Location)
                    .subscribe(
                        {
                            // concat subscribes to the three in order, each after the previous
                            // completes, so the mode changes before old scan results are cleared
                            // and scanning starts; an error in any one stops the rest.
                            Completable.concat(
                                listOf(
                                    changeAppModeUC.observeAdded(AppMode.ConnectionWizardStep7a1BuiltInBle),
                                    scanUC.clearResults(),
                                    scanUC.startScan()
                                )
                            ).subscribeOn(scheduler).subscribe()
                        },
                        { changeAppModeUC.observeAdded(AppMode.ConnectionWizardStep6a4a3BuiltInBle).subscribeOn(scheduler).subscribe() }
                    )
            }
        }
        // UdBt01 counterpart of the built-in BLE permission step: a granted location permission
        // leads to 7a1UdBt01 with a fresh scan, a refusal to 6a4a3UdBt01.
        AppMode.ConnectionWizardStep6a4a1UdBt01 -> {
            AppMode.ConnectionWizardStep6a4a1UdBt01.also {
                permissionRequester
                    .requestPermission(PermissionGroup.Location)
                    .subscribe(
                        {
                            Completable.concat(
                                listOf(
                                    changeAppModeUC.observeAdded(AppMode.ConnectionWizardStep7a1UdBt01),
                                    scanUC.clearResults(),
                                    scanUC.startScan()
                                )
                            ).subscribeOn(scheduler).subscribe()
                        },
                        { changeAppModeUC.observeAdded(AppMode.ConnectionWizardStep6a4a3UdBt01).subscribeOn(scheduler).subscribe() }
                    )
            }
        }
        // From the refusal steps, choice1 returns to the matching 6a4a1 step, so the location
        // permission is requested again.
        AppMode.ConnectionWizardStep6a4a3UdBt01 -> AppMode.ConnectionWizardStep6a4a1UdBt01
        AppMode.ConnectionWizardStep6a4a3BuiltInBle -> AppMode.ConnectionWizardStep6a4a1BuiltInBle
        // 上の分岐が先に一致するため到達しない
        AppMode.ConnectionWizardStep6a3BuiltInBle -> AppMode.ConnectionWizardStep6a4BuiltInBle
        AppMode.ConnectionWizardStep6a3UdBt01 -> AppMode.ConnectionWizardStep6a4UdBt01
        else -> null
    }

    /**
     * Maps steps to where choice2 leads, mostly alternative answers or a return to 1a1. Example:
     * from 1a3, choice2 goes to 1a5, and choice2 again from 1a5 returns to 1a1.
     */
    fun getChoice2Step(cursor: AppMode): AppMode? =
        when(cursor){
            AppMode.ConnectionWizardStep1a2 -> AppMode.ConnectionWizardStep1a3
            AppMode.ConnectionWizardStep1a3 -> AppMode.ConnectionWizardStep1a5
            AppMode.ConnectionWizardStep1a4 -> AppMode.ConnectionWizardStep1a7
            AppMode.ConnectionWizardStep1a5, AppMode.ConnectionWizardStep1a6, AppMode.ConnectionWizardStep1a7
                -> AppMode.ConnectionWizardStep1a1
            AppMode.ConnectionWizardStep1a8 -> AppMode.ConnectionWizardStep1a10
            AppMode.ConnectionWizardStep1a9, AppMode.ConnectionWizardStep1a10 -> AppMode.ConnectionWizardStep1a1

            AppMode.ConnectionWizardStep1a11 ->{
                    // Opens Bluetooth settings; when that succeeds, isReady decides between
                    // 6a3BuiltInBle and 1a12. Errors are dropped by the empty handler, so the
                    // wizard stays on 1a11.
                    androidSettingScreen.observeDevice(SettingScreenType.Bluetooth).subscribe(
                    {
                        val mode =
                            if (androidSettingScreen.isReady()) AppMode.ConnectionWizardStep6a3BuiltInBle
                            else AppMode.ConnectionWizardStep1a12
                        changeAppModeUC.observeAdded(mode).subscribeOn(scheduler).subscribe()
                    },
                    { }
                )
                AppMode.ConnectionWizardStep1a11
            }

            AppMode.ConnectionWizardStep1a12 ->{
                // Opens location settings and on success moves to 6a3BuiltInBle without rechecking
                // readiness; an error leaves the wizard on 1a12.
                androidSettingScreen.observeDevice(SettingScreenType.Location).subscribe(
                    { changeAppModeUC.observeAdded(AppMode.ConnectionWizardStep6a3BuiltInBle).subscribeOn(scheduler).subscribe() },
                    { }
                )
                AppMode.ConnectionWizardStep1a12
            }
            AppMode.ConnectionWizardStep2a4 -> AppMode.ConnectionWizardStep2a5
            AppMode.ConnectionWizardStep2a6 -> AppMode.ConnectionWizardStep7a1WifiSsid
            AppMode.ConnectionWizardStep6a4a3BuiltInBle -> {
                // From the refusal step, choice2 opens the app's location permission details and
                // on success jumps straight to 7a1BuiltInBle; unlike the grant path in
                // getNextStep, no scan results are cleared and no scan is started here.
                androidSettingScreen.observeDevice(SettingScreenType.ApplicationDetailsLocation).subscribe(
                    { changeAppModeUC.observeAdded(AppMode.ConnectionWizardStep7a1BuiltInBle).subscribeOn(scheduler).subscribe() },
                    { }
                )
                AppMode.ConnectionWizardStep6a4a3BuiltInBle
            }
            AppMode.ConnectionWizardStep6a4a3UdBt01 -> {
                androidSettingScreen.observeDevice(SettingScreenType.ApplicationDetailsLocation).subscribe(
                    { changeAppModeUC.observeAdded(AppMode.ConnectionWizardStep7a1UdBt01).subscribeOn(scheduler).subscribe() },
                    { }
                )
                AppMode.ConnectionWizardStep6a4a3UdBt01
            }
            AppMode.ConnectionWizardStep4a4 -> AppMode.ConnectionWizardStep7a1WifiAdHoc
            // In this table these two steps are matched, so choice2 from a 6a3 step leads to the
            // matching 6a4 step.
            AppMode.ConnectionWizardStep6a3BuiltInBle -> AppMode.ConnectionWizardStep6a4BuiltInBle
            AppMode.ConnectionWizardStep6a3UdBt01  -> AppMode.ConnectionWizardStep6a4UdBt01

            else -> null
        }


    /**
     * Only 1a2 has a third answer, leading to 1a8; every other step makes choice3 fail with a
     * logic error.
     */
    fun getChoice3Step(cursor: AppMode): AppMode? =
        when(cursor) {
            AppMode.ConnectionWizardStep1a2 -> AppMode.ConnectionWizardStep1a8
            else -> null
        }

    /**
     * defer runs the store update at subscription, once per subscriber, so the connection target
     * is reset to null just before the wizard enters 1a1, not when start() is merely called.
     */
    override fun start(): Completable =
        Completable.defer {
            store.update { reducers ->
                reducers.connection.setTarget(null)
            }
            changeAppModeUC.observeAdded(AppMode.ConnectionWizardStep1a1)
        }.enhanceCompletable("ChangeConnectionWizardStepsUCImpl.start")

    override fun choice1() : Completable =
        Completable.defer {
            // The current step is the last entry after flattening all mode stacks. With an empty
            // stack this throws inside defer, which RxJava delivers as onError of the returned
            // Completable rather than as an exception from choice1().
            val currentMode = store.currentState().navigation().appModeStacks().flattenSteps().lastOrNull()
                ?: throw createLogicError("存在しないシチュエーション")

            // Any side effect of getNextStep, such as opening a settings screen or requesting a
            // permission, happens here, at subscription time.
            val nextMode = getNextStep(currentMode)
                ?: throw createLogicError("存在しないシチュエーション")

            changeAppModeUC.observeAdded(nextMode)
        }.enhanceCompletable("ChangeConnectionWizardStepsUCImpl.choice1")

    /**
     * Same lookup and error handling as choice1, using the getChoice2Step table.
     */
    override fun choice2() : Completable =
        Completable.defer {
            val currentMode = store.currentState().navigation().appModeStacks().flattenSteps().lastOrNull()
                ?: throw createLogicError("存在しないシチュエーション")

            val nextMode = getChoice2Step(currentMode)
                ?: throw createLogicError("存在しないシチュエーション")

            changeAppModeUC.observeAdded(nextMode)
        }.enhanceCompletable("ChangeConnectionWizardStepsUCImpl.choice2")

    /**
     * Same lookup and error handling as choice1, using the getChoice3Step table.
     */
    override fun choice3() : Completable =
        Completable.defer {
            val currentMode = store.currentState().navigation().appModeStacks().flattenSteps().lastOrNull()
                ?: throw createLogicError("存在しないシチュエーション")

            val nextMode = getChoice3Step(currentMode)
                ?: throw createLogicError("存在しないシチュエーション")

            changeAppModeUC.observeAdded(nextMode)
        }.enhanceCompletable("ChangeConnectionWizardStepsUCImpl.choice3")

    /**
     * Unlike the other methods, observeAll is called as soon as back() is invoked, not deferred to
     * subscription.
     */
    override fun back() : Completable =
        changeAppModeUC.observeAll().enhanceCompletable("ChangeConnectionWizardStepsUCImpl.back")
}
