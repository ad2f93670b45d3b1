/*
 * Holds one try-play task row as a GameItem: a protobuf SoftData payload plus task id, rank,
 * progress, state, deadline, label, subtitle and ratio fields, all filled through setters. It
 * reports item type 1001, which TryPlayTaskAdapter maps to TryPlayTaskHolder, and it is always
 * visible, clickable and not expanded. It can be packed into a Parcel, where the payload travels
 * as its serialized protobuf bytes and CREATOR parses it back.
 */
package com.ll.llgame.module.task.adapter.data;

import android.os.Parcel;
import android.os.Parcelable;

import proto.SoftData;

import entity.GameItem;

import com.google.protobuf.InvalidProtocolBufferException;

public class HolderTryPlayTaskData extends GameItem implements Parcelable {

  public long taskId;
  /**
   * Stored as the proto message itself; writeToParcel turns it into bytes and createFromParcel
   * parses it back.
   */
  public SoftData payload;
  public float rate;
  public int rank;
  public long endTime;
  public long deadline;
  public int state;
  public String label;
  public int progress;
  public float ratio;
  public String subtitle;

  public void setProgress(int progress) {
    this.progress = progress;
  }

  public void setState(int state) {
    this.state = state;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public float getRatio() {
    return ratio;
  }

  public long getDeadline() {
    return deadline;
  }

  public String getLabel() {
    return label;
  }

  public long getTaskId() {
    return taskId;
  }

  public SoftData getPayload() {
    return payload;
  }

  /** The task's game, under the name the task's row reads it by. */
  public SoftData getLlxSoftData() {
    return payload;
  }

  public int getRank() {
    return rank;
  }

  public int getProgress() {
    return progress;
  }

  public int getState() {
    return state;
  }

  @Override
  public boolean isVisible() {
    return true;
  }

  @Override
  public boolean isClickable() {
    return true;
  }

  @Override
  public boolean isExpanded() {
    return false;
  }

  @Override
  public int getItemType() {
    return 1001;
  }

  public void setRate(float rate) {
    this.rate = rate;
  }

  /**
   * Unlike the other setters it returns this, so a subtitle can be set inline while the item is
   * built.
   */
  public HolderTryPlayTaskData setSubtitle(String subtitle) {
    this.subtitle = subtitle;
    return this;
  }

  public void setRatio(float ratio) {
    this.ratio = ratio;
  }

  public void setDeadline(long deadline) {
    this.deadline = deadline;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public void setTaskId(long taskId) {
    this.taskId = taskId;
  }

  /**
   * 0 means the parcel holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order must match the read order in createFromParcel field by field.
    dest.writeLong(taskId);
    // The payload is written as a length followed by the byte array. A null payload writes only a
    // zero length, which the reader treats as no payload, leaving payload null.
    if (payload != null) {
      byte[] bArray = payload.toByteArray();
      dest.writeInt(bArray.length);
      dest.writeByteArray(bArray);
    } else {
      dest.writeInt(0);
    }
    dest.writeFloat(rate);
    dest.writeInt(rank);
    dest.writeLong(endTime);
    dest.writeLong(deadline);
    dest.writeInt(state);
    dest.writeString(label);
    dest.writeInt(progress);
    dest.writeFloat(ratio);
    dest.writeString(subtitle);
  }

  public void setPayload(SoftData payload) {
    this.payload = payload;
  }

  public void setRank(int rank) {
    this.rank = rank;
  }

  public void setEndTime(long endTime) {
    this.endTime = endTime;
  }

  /**
   * CREATOR is the static field Android's Parcelable mechanism looks up to rebuild instances from
   * a Parcel.
   */
  public static final Creator<HolderTryPlayTaskData> CREATOR =
      new Creator<HolderTryPlayTaskData>() {
        @Override
        public HolderTryPlayTaskData createFromParcel(Parcel source) {
          HolderTryPlayTaskData data = new HolderTryPlayTaskData();
          data.setTaskId(source.readLong());
          int len = source.readInt();
          // A zero length skips parsing. If parsing fails, the stack trace is printed, payload
          // stays null, and the remaining fields are still read from just after the bytes already
          // consumed.
          if (len > 0) {
            byte[] tArray = new byte[len];
            source.readByteArray(tArray);
            try {
              data.setPayload(SoftData.parseFrom(tArray));
            } catch (InvalidProtocolBufferException e) {
              e.printStackTrace();
            }
          }
          data.setRate(source.readFloat());
          data.setRank(source.readInt());
          data.setEndTime(source.readLong());
          data.setDeadline(source.readLong());
          data.setState(source.readInt());
          data.setLabel(source.readString());
          data.setProgress(source.readInt());
          data.setRatio(source.readFloat());
          data.setSubtitle(source.readString());
          return data;
        }

        @Override
        public HolderTryPlayTaskData[] newArray(int size) {
          return new HolderTryPlayTaskData[size];
        }
      };
}
