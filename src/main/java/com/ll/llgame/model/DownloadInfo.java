/*
 * Stores one download's metadata as a serialized Java object in "<taskId>.config" under
 * PathConfig.downloadDir. It also reads and writes a list of SoftData messages in a
 * length-prefixed binary file. Both save paths write a ".temp" file first, then copy it over the
 * target and delete the temp file. The loaders catch their errors and do not rethrow.
 * initSoftDataFromFile returns a blank object, and loadNeedUpdateGamesFromFile returns whatever
 * entries were parsed before the failure.
 */
package com.ll.llgame.model;

import proto.SoftData;

import fileutil.FileUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

import log.Logger;

import filepath.PathConfig;

/**
 * 用来保存下载信息的类
 */
public class DownloadInfo implements Serializable {

    public static final String TAG = "DownloadInfo";

    /**
     * A fixed value lets existing .config files deserialize after edits that leave it unchanged.
     * If it changes, old files fail to load and initSoftDataFromFile falls back to a blank object.
     */
    private static final long serialVersionUID = 6637071735654830345L;

    /**
     * Also names the config file, which is built as downloadDir + taskId + ".config".
     */
    public String mTaskId = ""; // key

    /**
     * Holds SoftData.toByteArray() output. It stays null when no SoftData was supplied.
     */
    public byte[] mSoftData; // 序列化后的软件信息

    public String mIconUrl = ""; // 图标的url

    public String mFinishTime = "";

    public long mFinishTimeMili = 0;

    public String mTitleName = "";

    public boolean mIsAuto = false;

    public boolean mIsUserStop = false;

    /**
     * Fills only the soft data, icon and title. mTaskId stays "" and nothing is written to disk.
     */
    public static DownloadInfo buildTempSoftInfo(SoftData softBasicInfo) {
        DownloadInfo item = new DownloadInfo();
        item.mSoftData = softBasicInfo.toByteArray();
        item.mIconUrl = softBasicInfo.getBase().getThumbnail().getUrl();
        item.mTitleName = softBasicInfo.getBase().getAppName();
        return item;
    }

    /**
     * Any failure, including a missing file or an incompatible class, yields a new empty
     * DownloadInfo rather than null. A caller sees mTaskId == "" in both of those cases.
     */
    public static DownloadInfo initSoftDataFromFile(String taskId) {

        try {
            String filePath = PathConfig.downloadDir + taskId + ".config";
            FileInputStream fis = new FileInputStream(filePath);
            try {
                ObjectInputStream ois = new ObjectInputStream(fis);
                DownloadInfo info = (DownloadInfo) ois.readObject();
                ois.close();
                return info;
            } finally {
                fis.close();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return new DownloadInfo();
    }

    /**
     * 从文件加载需要更新的游戏
     *
     * @param filePath   文件路径
     * @param outModTime 存放文件最后修改时间
     * @return 需要更新的游戏
     */
    public static ArrayList<SoftData> loadNeedUpdateGamesFromFile(String filePath, ArrayList<Long> outModTime) {
        // File layout is an int count, followed by one int byte length and that many bytes of a
        // SoftData message per entry.
        ArrayList<SoftData> out = new ArrayList<>();
        File file = new File(filePath);
        outModTime.clear();
        // The timestamp is recorded before the existence check. For a missing file,
        // File.lastModified returns 0, so outModTime ends up as [0] and the returned list is
        // empty.
        outModTime.add(file.lastModified());
        if (!file.exists())
            return out;
        try {
            DataInputStream dis = new DataInputStream(new FileInputStream(file));
            try {
            int size = dis.readInt();
            for (int i = 0; i < size; i++) {
                int len = dis.readInt();
                // A truncated file throws EOFException in readFully, and a negative length throws
                // when the array is allocated. Both are caught below, and the entries already
                // added are returned.
                byte[] tmp = new byte[len];
                dis.readFully(tmp);
                Logger.log(TAG, "read len-->" + len);
                SoftData data = SoftData.parseFrom(tmp);
                if (data != null)
                    out.add(data);
            }
            } finally {
                dis.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(TAG, e.getMessage());
        }
        return out;
    }

    /**
     * 把需要更新、下载的游戏列表存储到文件中
     *
     * @param needUpdateGames 需要更新的游戏
     * @param filePath        存储到哪个文件中
     * @return 是否存储成功
     */
    public static boolean saveNeedUpdateGamesToFile(ArrayList<SoftData> needUpdateGames, String filePath) {
        // Returns true only when the write, copy and delete all finish without an IOException. A
        // null list or element throws past the catch.
        boolean ret = false;
        String tempFile = filePath + ".temp";
        try {
            DataOutputStream out = new DataOutputStream(new FileOutputStream(tempFile));
            try {
            // The count is written first so the loader knows how many length-prefixed records
            // follow. For example, two entries of 10 and 20 bytes take 4 + (4+10) + (4+20) = 42
            // bytes.
            out.writeInt(needUpdateGames.size());
            for (SoftData capInfo : needUpdateGames) {
                byte[] byteBuf = capInfo.toByteArray();
                out.writeInt(byteBuf.length);
                out.write(byteBuf);
                Logger.log(TAG, "write len-->" + byteBuf.length);
            }
            } finally {
                out.close();
            }
            FileUtils.copyFile(tempFile, filePath);
            FileUtils.deleteFile(tempFile);
            ret = true;
        } catch (IOException e) {
            e.printStackTrace();
            Logger.log(TAG, e.getMessage());
        }
        return ret;
    }

    /**
     * softBasicInfo may be null. The record is then saved with null soft data and empty icon and
     * title, keeping only the task id, times and flags. Any Throwable makes it return false.
     */
    public static boolean saveXxSoftDataInFile(SoftData softBasicInfo, String taskId, String finishTime, long finishTimeMili, boolean isAuto, boolean isUserStop) {
        try {
            String tempFile = PathConfig.downloadDir + taskId + ".config.temp";

            DownloadInfo item = new DownloadInfo();
            item.mTaskId = taskId;
            if (softBasicInfo != null) {
                item.mSoftData = softBasicInfo.toByteArray();
                item.mIconUrl = softBasicInfo.getBase().getThumbnail().getUrl();
                item.mTitleName = softBasicInfo.getBase().getAppName();
            }
            item.mFinishTime = finishTime;
            item.mFinishTimeMili = finishTimeMili;
            item.mIsAuto = isAuto;
            item.mIsUserStop = isUserStop;

            FileOutputStream fos = new FileOutputStream(tempFile);
            try {
                ObjectOutputStream oos = new ObjectOutputStream(fos);
                oos.writeObject(item);
                oos.close();
            } finally {
                fos.close();
            }
            // 先写入临时文件，再复制到正式文件
            String filePath = PathConfig.downloadDir + taskId + ".config";
            FileUtils.copyFile(tempFile, filePath);
            FileUtils.deleteFile(tempFile);
            return true;
        } catch (Throwable e1) {
            e1.printStackTrace();
        }
        return false;
    }
}
