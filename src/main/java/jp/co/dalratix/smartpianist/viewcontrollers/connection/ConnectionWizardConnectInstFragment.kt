package jp.co.dalratix.smartpianist.viewcontrollers.connection

/**
 * The wizard's last page (FlowViewType.connectInst, ConnectionWizardFlow.stepConnect), where the
 * instrument is connected; the frame shows its close button over it.
 */
class ConnectionWizardConnectInstFragment : ConnectionWizardFragment()
