package i7

import com.netease.nimlib.sdk.msg.model.IMMessage
import f.EnterResponse
import model.PickedImage
import notifyitem.RedEnvelopeNotifyItem
import scrollitem.KouLingRedPackageItem
import w6.MessageHolder

/** The group chat screen as its loader and its pieces drive it. */
interface SessionView {
    fun resendMessage(holder: MessageHolder?)
    fun sendImages(picked: ArrayList<PickedImage>?)
    fun hideBottomPanel()
    fun sendText(text: String): Boolean
    /** @-mentions the message's sender in the input. */
    fun onMessageSender(msg: IMMessage?)
    fun showBanners(notifyList: ArrayList<RedEnvelopeNotifyItem>, kouLingList: ArrayList<KouLingRedPackageItem>)
    /** show: the remind was set; false: the user has to log in first. */
    fun showRemind(show: Boolean)
    fun onKouLingRedPacketReceived(msg: IMMessage?)
    fun scrollToLatest()
    fun onEnterResponse(enterRes: EnterResponse, fromRemind: Boolean)
}
