/*
 * Picks the view holder class that renders a chat message. Text messages always get the text
 * holder. Tip messages get tipMsgViewHolder, or the unknown holder when that field is null. Any
 * other message is looked up by its attachment's runtime class in viewHolders, then by its
 * attachment-typed superclasses or interfaces, with the unknown holder as the last fallback.
 * Subclasses fill viewHolders and tipMsgViewHolder in their constructors before any lookup, and
 * they supply the text and unknown holders.
 */
package com.veltevio.chat_lib.business.session.viewholder;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseMsgViewHolderFactory {

    // subclass must init these map below.

    // message view holders
    public HashMap<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> viewHolders = new HashMap<>();

    // tip
    public Class<? extends MsgViewHolderBase> tipMsgViewHolder;


    //get super class type
    private Class<? extends MsgAttachment> getSuperClass(Class<? extends MsgAttachment> t) {
        // The direct superclass wins when it is itself an attachment type; otherwise the first
        // directly declared interface that extends MsgAttachment is used, and null ends the
        // caller's walk.
        Class<?> stc = t.getSuperclass();
        if (stc != null && MsgAttachment.class.isAssignableFrom(stc)) {
            return (Class<? extends MsgAttachment>) stc;
        }

        for (Class<?> ti : t.getInterfaces()) {
            if (MsgAttachment.class.isAssignableFrom(ti)) {
                return (Class<? extends MsgAttachment>) ti;
            }
        }

        return null;
    }

    /**
     * Lists every holder class this factory can return: the mapped values, the tip holder if one
     * is set, and the unknown and text holders.
     */
    public List<Class<? extends MsgViewHolderBase>> getAllViewHolders() {
        List<Class<? extends MsgViewHolderBase>> viewHolderList = new ArrayList<>(viewHolders.values());
        if (tipMsgViewHolder != null) {
            viewHolderList.add(tipMsgViewHolder);
        }
        viewHolderList.add(getUnKnowMsgHolder());
        viewHolderList.add(getTextHolder());
        return viewHolderList;
    }

    public Class<? extends MsgViewHolderBase> getViewHolderByType(IMMessage message) {
        if (message.getMsgType() == MsgTypeEnum.text) {
            return getTextHolder();
        }
        if (message.getMsgType() == MsgTypeEnum.tip) {
            return tipMsgViewHolder == null ? getUnKnowMsgHolder() : tipMsgViewHolder; // return unknown type when tip holder not specified.
        } else {
            Class<? extends MsgViewHolderBase> holder = null;
            // A non-text, non-tip message without an attachment skips the lookup and falls through
            // to the unknown holder.
            if (message.getAttachment() != null) {
                Class clazz = message.getAttachment().getClass();
                // Map keys must match a class exactly, so subclasses are resolved by climbing. For
                // example, with attachment class C extending mapped class B, get(C) is null, clazz
                // becomes B, and get(B) returns its holder; with no match, getSuperClass
                // eventually returns null and the loop stops.
                while (holder == null && clazz != null) {
                    holder = viewHolders.get(clazz);
                    if (holder == null) {
                        clazz = getSuperClass(clazz);
                    }
                }
            }

            return holder == null ? getUnKnowMsgHolder() : holder; // return unknown type when viewHolder not found.
        }
    }

    public abstract Class<? extends MsgViewHolderBase> getUnKnowMsgHolder();

    public abstract Class<? extends MsgViewHolderBase> getTextHolder();
}
