/*
 * Configures the base factory with the Sdk-prefixed holder set. The tip holder and the same seven
 * attachment keys as AppMsgViewHolderFactory each map to an SdkMsgViewHolder counterpart, so both
 * factories accept the same message kinds and differ only in the views produced. Text messages go
 * to SdkMsgViewHolderText, and unmatched or attachment-less messages go to
 * SdkMsgViewHolderUnknown, through the base class's superclass-climbing lookup.
 */
package com.veltevio.chat_lib.business.session.viewholder.game_sdk;

import com.veltevio.chat_lib.business.session.viewholder.BaseMsgViewHolderFactory;
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;

import attachment.CustomPictureAttachment;
import attachment.CustomUserRedPackageAttachment;
import attachment.KouLingRecordAttachment;
import attachment.OfficialRedPackageAttachment;
import attachment.RedPackageReservationAttachment;
import attachment.ShareAccountAttachment;

public class GameSdkMsgViewHolderFactory extends BaseMsgViewHolderFactory {

    public GameSdkMsgViewHolderFactory() {
        // Without this assignment, tip messages would fall back to SdkMsgViewHolderUnknown.
        tipMsgViewHolder = SdkMsgViewHolderTip.class;
        viewHolders.put(NotificationAttachment.class, SdkMsgViewHolderNotification.class);
        viewHolders.put(CustomPictureAttachment.class, SdkMsgViewHolderCustomerPicture.class);
        viewHolders.put(OfficialRedPackageAttachment.class, SdkMsgViewHolderOfficialRedPackage.class);
        viewHolders.put(RedPackageReservationAttachment.class, SdkMsgViewHolderRedPackageReservation.class);
        viewHolders.put(ShareAccountAttachment.class, SdkMsgViewHolderShareAccount.class);
        viewHolders.put(CustomUserRedPackageAttachment.class, SdkMsgViewHolderUserRedPackage.class);
        viewHolders.put(KouLingRecordAttachment.class, SdkMsgViewHolderLocalKouLingRecord.class);
    }


    @Override
    public Class<? extends MsgViewHolderBase> getUnKnowMsgHolder() {
        return SdkMsgViewHolderUnknown.class;
    }

    @Override
    public Class<? extends MsgViewHolderBase> getTextHolder() {
        return SdkMsgViewHolderText.class;
    }
}
