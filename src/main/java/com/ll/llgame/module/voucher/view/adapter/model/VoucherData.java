/*
 * Holds one voucher list entry: a kind, a VoucherInfo message, and an optional name, description
 * and game info, and turns the entry's status into a page-state code. getViewType always reads the
 * VoucherInfo, and mapStatus reads it for kinds 1 and 2, so detail must be set before they are
 * called. Only type and detail cross a Parcel: the message is written as a length followed by its
 * protobuf bytes. The CREATOR rebuilds it with VoucherInfo.parseFrom and leaves name, desc and
 * statusInfo null.
 */
package com.ll.llgame.module.voucher.view.adapter.model;

import android.os.Parcel;
import android.os.Parcelable;

import proto.SoftData;
import proto.VoucherInfo;

import entity.GameItem;

import com.google.protobuf.InvalidProtocolBufferException;

import log.Logger;

public class VoucherData extends GameItem implements Parcelable {
    public String name;
    public String desc;
    /**
     * Selects which status mapStatus reads: 1 uses the service status, 2 the user status.
     */
    public int type;
    public VoucherInfo detail;
    public SoftData statusInfo;

    public VoucherData() {
    }

    public VoucherData(int type, VoucherInfo detail) {
        this.type = type;
        this.detail = detail;
    }

    public VoucherData(int type, VoucherInfo detail, String name, String desc) {
        this.type = type;
        this.detail = detail;
        this.name = name;
        this.desc = desc;
    }

    public String getName() {
        return name;
    }

    public VoucherInfo getDetail() {
        return detail;
    }

    public String getDesc() {
        return desc;
    }

    public SoftData getStatusInfo() {
        return statusInfo;
    }

    /** The voucher, as the voucher detail reads it. */
    public VoucherInfo getData() {
        return detail;
    }

    /** The game the voucher is shown for, as the voucher detail reads it. */
    public SoftData getSoftData() {
        return statusInfo;
    }

    public int getType() {
        return type;
    }

    public void setDetail(VoucherInfo detail) {
        this.detail = detail;
    }

    public void setStatusInfo(SoftData statusInfo) {
        this.statusInfo = statusInfo;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getViewType() {
        // Display type 2 gets view type 4; any other display type, 0 included, gets 1.
        return detail.getDisplayType() == 2 ? 4 : 1;
    }

    // 页面状态
    public static int mapStatus(VoucherData voucherData) {
        if (voucherData.getType() == 1) {
            Logger.log("VoucherData", "service status : " + voucherData.getDetail().getServiceStatus());
            switch (voucherData.getDetail().getServiceStatus()) {
                case 1:
                    return 0;
                case 2:
                    return 4;
                case 3:
                    return 2;
                case 4:
                    return 3;
                case 5:
                    return 1;
                case 6:
                    return 5;
            }
        } else if (voucherData.getType() == 2) {
            Logger.log("VoucherData", "user status : " + voucherData.getDetail().getUserStatus());
            switch (voucherData.getDetail().getUserStatus()) {
                case 1:
                    return 6;
                case 2:
                    return 6;
                case 3:
                    return 8;
                case 4:
                    return 7;
                case 5:
                    return 9;
                case 6:
                    return 7;
            }
        }

        return -1;
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public boolean isChecked() {
        return false;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        // The int written before the bytes lets the reader tell a missing detail, written as 0,
        // from a present one.
        if (detail != null) {
            byte[] detailBytes = detail.toByteArray();
            dest.writeInt(detailBytes.length);
            dest.writeByteArray(detailBytes);
        } else {
            dest.writeInt(0);
        }
    }

    public static final Parcelable.Creator<VoucherData> CREATOR = new Parcelable.Creator<VoucherData>() {
        @Override
        public VoucherData[] newArray(int size) {
            return new VoucherData[size];
        }

        @Override
        public VoucherData createFromParcel(Parcel source) {
            VoucherData data = new VoucherData();
            data.setType(source.readInt());
            int detailDataLength = source.readInt();
            // A length of 0 is read as no detail, so no array is read and detail stays null;
            // readByteArray compares the size stored by writeByteArray with this buffer, so both
            // counts must agree.
            if (detailDataLength > 0) {
                byte[] detailData = new byte[detailDataLength];
                source.readByteArray(detailData);
                try {
                    data.setDetail(VoucherInfo.parseFrom(detailData));
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
            }
            return data;
        }
    };
}
