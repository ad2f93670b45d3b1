/*
 * Configures the base factory for the app's chat views. It sets MsgViewHolderTip for tips,
 * registers seven attachment classes with their MsgViewHolder types, and returns MsgViewHolderText
 * and MsgViewHolderUnknown as the text and unknown fallbacks. Because the base lookup climbs
 * superclasses and interfaces, an unmapped subclass of any registered attachment class also gets
 * that class's holder. Any attachment type that is not registered renders with
 * MsgViewHolderUnknown.
 */
package com.veltevio.chat_lib.business.session.viewholder.app;

import com.veltevio.chat_lib.business.session.viewholder.BaseMsgViewHolderFactory;
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;

import attachment.CustomPictureAttachment;
import attachment.CustomUserRedPackageAttachment;
import attachment.KouLingRecordAttachment;
import attachment.OfficialRedPackageAttachment;
import attachment.RedPackageReservationAttachment;
import attachment.ShareAccountAttachment;

public class AppMsgViewHolderFactory extends BaseMsgViewHolderFactory {

    public AppMsgViewHolderFactory() {
        // Setting this makes tip messages render with a real holder instead of falling back to the
        // unknown holder.
        tipMsgViewHolder = MsgViewHolderTip.class;
        viewHolders.put(NotificationAttachment.class, MsgViewHolderNotification.class);
        viewHolders.put(CustomPictureAttachment.class, MsgViewHolderCustomerPicture.class);
        viewHolders.put(OfficialRedPackageAttachment.class, MsgViewHolderOfficialRedPackage.class);
        viewHolders.put(RedPackageReservationAttachment.class, MsgViewHolderRedPackageReservation.class);
        viewHolders.put(ShareAccountAttachment.class, MsgViewHolderShareAccount.class);
        viewHolders.put(CustomUserRedPackageAttachment.class, MsgViewHolderUserRedPackage.class);
        viewHolders.put(KouLingRecordAttachment.class, MsgViewHolderLocalKouLingRecord.class);
    }

    @Override
    public Class<? extends MsgViewHolderBase> getUnKnowMsgHolder() {
        return MsgViewHolderUnknown.class;
    }

    @Override
    public Class<? extends MsgViewHolderBase> getTextHolder() {
        return MsgViewHolderText.class;
    }
}
