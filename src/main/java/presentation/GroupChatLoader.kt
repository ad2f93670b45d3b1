/*
 * Turns the user's group chat list into share rows. It asks GroupChatListLoader for the rows and
 * drops every row whose group is blocked. Each remaining row gets a fresh ShareGroupChatParams
 * that copies the account, game and price fields of the passed params and adds that group's
 * session id, group id, name and icon. A failed list load becomes an error state with an empty
 * message.
 */
package presentation

import com.veltevio.chat_lib.module.contact_list.model.GroupChatListLoader
import com.veltevio.chat_lib.module.contact_list.model.GroupChatRow
import item.GameItem
import loader.LoadDataCallback
import model.ShareGroupChatItemData
import model.ShareGroupChatParams
import z2.EmptyViewBuilder

/** The user's group chats (those not left) that the goods can be shared into, each carrying the goods and the chat. */
class GroupChatLoader {

    fun load(params: ShareGroupChatParams, cb: LoadDataCallback<GameItem>) {
        val sent = GroupChatListLoader { true }.load(object : GroupChatListLoader.Callback {
            override fun onLoaded(rows: List<GroupChatRow>) {
                cb.onSuccess(rows.filter { !it.group.blocked }.map { row ->
                    ShareGroupChatItemData().setParams(ShareGroupChatParams().apply {
                        accountId = params.accountId
                        accountIcon = params.accountIcon
                        accountName = params.accountName
                        gameName = params.gameName
                        reducePrice = params.reducePrice
                        consumePrice = params.consumePrice
                        // The chat session id is taken from the group's nimId.
                        chatSessionId = row.group.nimId
                        groupId = row.group.groupId
                        groupName = row.group.name
                        groupIcon = row.group.icon
                    })
                })
            }

            override fun onFailed(code: Int) {
                cb.onError(EmptyViewBuilder.STATE_ERROR, "")
            }
        })
        // False means the list load was never started, which is reported as a net error.
        if (!sent) {
            cb.onNetError()
        }
    }
}
