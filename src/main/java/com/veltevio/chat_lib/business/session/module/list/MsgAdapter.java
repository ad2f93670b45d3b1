/*
 * Feeds IMMessage items to a RecyclerView, with one view type per holder class known to
 * MsgHolderFactoryManager and all of them sharing one item layout. It also tracks which messages
 * show a time tip, kept as a set of message uuids. timeAnchor is the message that later ones are
 * timed against: addMessages runs updateTimeTip over each new message and moves the anchor
 * whenever a tip is shown. removeMessage with updateTimeTipAt hands a removed message's tip to its
 * neighbour, and item clicks go to the OnMessageItemListener set by setListener.
 */
package com.veltevio.chat_lib.business.session.module.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.business.session.viewholder.MsgHolderFactoryManager;
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase;
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.veltevio.chat_lib.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import message.MessageItemEventListener;
import q4.ChatSessionConfig;

public class MsgAdapter extends BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder> {
    /**
     * 与消息列表项交互
     *
     */
    public interface OnMessageItemListener {

        void onItemClick(IMMessage message);

        boolean onItemLongClick(View itemView, View view, IMMessage message);

        void onItemDoubleClick(IMMessage message);
    }

    /**
     * Keyed by uuid, so a different IMMessage object with the same uuid sees the same tip state.
     */
    public final Set<String> visibleTimeUuids = new HashSet<>();

    /**
     * The message that the next added message is timed against; when it is null, the next non-tip
     * message shows its time.
     */
    public IMMessage timeAnchor;

    public final ChatSessionConfig sessionContext;

    public final Map<Class<? extends MsgViewHolderBase>, Integer> holderTypeIds = new HashMap<>();
    public OnMessageItemListener listener;
    public MessageItemEventListener eventListener;

    @Override
    public String getItemKey(IMMessage data) {
        return data.getUuid();
    }

    public MsgAdapter(final RecyclerView view, final List<IMMessage> data, ChatSessionConfig config) {
        super(view, data, config.getFetchLoadOption());

        // Type ids start at 1 because of the pre-increment and follow the order getAllHolder
        // returns; getViewType maps back through holderTypeIds.
        int nextType = 0;
        for (Class<? extends MsgViewHolderBase> holder : MsgHolderFactoryManager.Companion.getInstance().getAllHolder()) {
            addItemType(++nextType, R.layout.view_base_chat_item, holder);
            holderTypeIds.put(holder, nextType);
        }
        sessionContext = config;
    }

    /**
     * 删除一条消息时，参照此消息更新当前最下一条消息时间标签
     */
    public void removeMessage(IMMessage message, boolean needUpdateTimeTip) {
        if (message == null) {
            return;
        }

        // delete
        int index = 0;
        // When no message matches, index ends equal to the size, so the check below skips removal.
        for (IMMessage msg : getData()) {
            if (msg.isTheSame(message)) {
                break;
            }
            index++;
        }
        if (index < getDataSize()) {
            remove(index);
            if (needUpdateTimeTip) {
                // Runs after remove, so index now points at the message that followed the removed
                // one.
                updateTimeTipAt(message, index);
            }
        }
    }

    public ChatSessionConfig getSessionContext() {
        return sessionContext;
    }

    /** The chat the rows are in, as the red package rows read it (its team, game and group). */
    public ChatSessionConfig getSessionInfo() {
        return sessionContext;
    }

    public OnMessageItemListener getListener() {
        return listener;
    }

    @Override
    public int getViewType(IMMessage item) {
        Class<? extends MsgViewHolderBase> holder = MsgHolderFactoryManager.Companion.getInstance().getViewHolderByType(item);

        return holderTypeIds.get(holder);
    }

    public final boolean isTipMessage(IMMessage message) {
        boolean isTipMsg = false;
        // Every chat-room message counts as a tip and so never shows a time tip.
        if (message.getSessionType() == SessionTypeEnum.ChatRoom) {
            return true;
        }
        switch (message.getMsgType()) {
            case notification: {
                isTipMsg = true;
            }
            break;
        }

        return isTipMsg;
    }

    public boolean isShowingTime(IMMessage message) {
        return visibleTimeUuids.contains(message.getUuid());
    }

    /**
     * 从 index 开始，更新 time item 是否展示时间tip
     */
    public final void updateTimeTipAt(IMMessage message, int index) {
        // check tip show
        if (!isShowingTime(message)) {
            // item's time tip not show
            return;
        }

        // set tip hide
        setTimeTipVisible(message, false);

        // get new anchor
        if (getDataSize() > 0) {
            // After removal, index equals the size only when the last message was removed, so the
            // new last one is used. For example, removing index 2 from three messages leaves two
            // and takes getItem(1).
            IMMessage newAnchor = (index == getDataSize()) ? getItem(index - 1) : getItem(index);


            // update
            if (!isTipMessage(newAnchor))
            {
                setTimeTipVisible(newAnchor, true);
                // The neighbour becomes the anchor only if the removed message was the anchor or
                // there was no anchor.
                if (timeAnchor == null || timeAnchor.isTheSame(message)) {
                    timeAnchor = newAnchor;
                }
            } else {
                setTimeTipVisible(newAnchor, false);
                if (timeAnchor == null || !timeAnchor.isTheSame(message)) {
                    // anchor time tip not the same with this item , no need update tip
                    return;
                }

                // find next
                timeAnchor = null;
                // Scans from the newest end for the latest message still showing a time, and
                // leaves timeAnchor null if none does.
                for (int i = getDataSize() - 1; i >= 0; --i) {
                    IMMessage m = getItem(i);
                    if (!isShowingTime(m)) {
                        continue;
                    }
                    timeAnchor = m;
                    break;
                }
            }
        } else {
            timeAnchor = null;
        }
    }

    /**
     * 设置监听器：点击、长按
     *
     */
    public void setListener(OnMessageItemListener listener) {
        this.listener = listener;
    }

    public void setItemEventListener(MessageItemEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public final void setTimeTipVisible(IMMessage message, boolean visible) {
        if (visible) {
            visibleTimeUuids.add(message.getUuid());
        } else {
            visibleTimeUuids.remove(message.getUuid());
        }
    }

    /**
     * Returns true when the message shows a time tip, which makes it the anchor for the next
     * message in addMessages; tip messages never show one.
     */
    public final boolean updateTimeTip(IMMessage message, IMMessage anchor) {
        // add or update item
        if (isTipMessage(message)) {
            setTimeTipVisible(message, false);
        } else {
            if (anchor == null) {
                setTimeTipVisible(message, true);
                return true;
            }

            long anchorTime = anchor.getTime();

            // For example, anchor time 1000 and message time 1000 give 0, so the tip is shown and
            // timeAnchor is also set here directly. A difference below the configured
            // msgTimeTipInterval hides the tip, and any larger difference shows it.
            long time = message.getTime() - anchorTime;
            if (time == 0)
            {
                setTimeTipVisible(message, true);
                timeAnchor = message;
                return true;
            } else if (time < j7.AppConfig.getInstance().msgTimeTipInterval) {
                setTimeTipVisible(message, false);
            } else {
                setTimeTipVisible(message, true);
                return true;
            }
        }

        return false;
    }

    public void addMessages(List<IMMessage> messages, boolean reset, boolean anchor) {
        // reset starts with no anchor, so the first non-tip message in the batch shows its time.
        IMMessage messageAnchor = reset ? null : timeAnchor;
        for (IMMessage message: messages) {
            if (updateTimeTip(message, messageAnchor))
            {
                messageAnchor = message;
            }
        }

        // Without anchor, the batch's final anchor is discarded and timeAnchor keeps its value,
        // except where updateTimeTip set it itself in the equal-time case.
        if (anchor) {
            timeAnchor = messageAnchor;
        }
    }

}
