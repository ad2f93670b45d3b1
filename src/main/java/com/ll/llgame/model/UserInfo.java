/*
 * Holds a user's account, profile, contact and balance data as a Serializable bean with plain
 * getters and setters. Two cases behave differently. setLoginKey also marks the user as logged in.
 * The salt is linked to LoginStore by user name: setSalt(salt) sets it in memory and clears the
 * stored salt for the current user name, setSalt(userName, salt) saves it and sets it, and
 * getSalt(userName) reloads it and overwrites the in-memory value.
 */
package com.ll.llgame.model;

import android.text.TextUtils;

import java.io.Serializable;

import ji.LoginStore;

public class UserInfo implements Serializable {

    /**
     * Fixed so that saved instances stay readable while this value is kept.
     */
    private static final long serialVersionUID = 6637071735654830899L;

    private long mUin = 0L;
    private String mUserName = "";
    private String mNickName = "";
    private String mPhoneNum = "";
    private String mSmallHeadImgUrl = "";

    private String mHeadImgUrl = "";
    private String mHeadImgChecksum = "";

    private String mSignature = "";
    private int mSex = 0;

    /**
     * mChannelType and mLoginTime have no initializer, so they start at 0.
     */
    private int mChannelType;
    private String mLoginKey = "";
    private long mLoginTime;

    private int mDmLevel = 0;
    private boolean mIsAutoLogin = false;
    private boolean mIsLogined = false;

    private String mSalt = "";
    private int mVipLevel = 0;
    private long mBoundWeChatType = 0L;
    private String mWeChatNickName = "";
    private int mAccountSetType = 0;

    private String mRealName = "";
    private String mRealId = "";
    private String mQQNum = "";
    private String mEmail = "";
    private String mAddress = "";

    /**
     * Amounts are kept as float, so values such as 0.1 are stored inexactly.
     */
    private float mBalance = 0.0F;
    private float mRewardAmount = 0.0F;
    private float mRechargeBalance = 0.0F;

    public int getAccountSetType() {
        return mAccountSetType;
    }

    public String getAddress() {
        return mAddress;
    }

    public float getBalance() {
        return mBalance;
    }

    public long getBoundWeChatType() {
        return mBoundWeChatType;
    }

    public int getChannelType() {
        return mChannelType;
    }

    public int getDmLevel() {

        return mDmLevel;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getHeadImgChecksum() {
        return mHeadImgChecksum;
    }

    public String getHeadImgUrl() {
        return mHeadImgUrl;
    }

    public String getLoginKey() {
        return mLoginKey;
    }

    public long getLoginTime() {
        return mLoginTime;
    }

    public String getNickName() {
        return mNickName;
    }

    public String getPhoneNum() {
        return mPhoneNum;
    }

    public String getQQNum() {
        return mQQNum;
    }

    public String getRealId() {
        return mRealId;
    }

    public String getRealName() {
        return mRealName;
    }

    public float getRechargeBalance() {
        return mRechargeBalance;
    }

    public float getRewardAmount() {
        return mRewardAmount;
    }

    public String getSalt() {
        return mSalt;
    }

    public int getSex() {
        return mSex;
    }

    public String getSignature() {
        return mSignature;
    }

    public String getSmallHeadImgUrl() {
        return mSmallHeadImgUrl;
    }

    public long getUin() {
        return mUin;
    }

    public String getUserName() {
        return mUserName;
    }

    public int getVipLevel() {
        return mVipLevel;
    }

    public String getWeChatNickName() {
        return mWeChatNickName;
    }

    public boolean isAutoLogin() {
        return mIsAutoLogin;
    }

    public boolean isLogined() {
        return mIsLogined;
    }

    public void setAccountSetType(int mAccountSetType) {
        this.mAccountSetType = mAccountSetType;
    }

    public void setAddress(String address) {
        this.mAddress = address;
    }

    /**
     * Sets the same flag as setIsAutoLogin but returns this, so calls can be chained.
     */
    public UserInfo setAutoLogin(boolean autoLogin) {
        this.mIsAutoLogin = autoLogin;
        return this;
    }

    public void setBalance(float balance) {
        this.mBalance = balance;
    }

    public void setBoundWeChatType(long mBoundWeChatType) {
        this.mBoundWeChatType = mBoundWeChatType;
    }

    public void setChannelType(int mChannelType) {
        this.mChannelType = mChannelType;
    }

    public void setDmLevel(int mDmLevel) {
        this.mDmLevel = mDmLevel;
    }

    public void setEmail(String email) {
        this.mEmail = email;
    }

    public void setHeadImgChecksum(String headImgChecksum) {
        this.mHeadImgChecksum = headImgChecksum;
    }

    public void setHeadImgUrl(String headImgUrl) {

        this.mHeadImgUrl = headImgUrl;
    }

    public void setIsAutoLogin(boolean autoLogin) {
        this.mIsAutoLogin = autoLogin;
    }

    /**
     * Any key, even an empty one, sets mIsLogined to true. Clearing the login state needs
     * setLogined(false) after this call.
     */
    public void setLoginKey(String loginKey) {
        this.mLoginKey = loginKey;
        this.mIsLogined = true;
    }

    public void setLoginTime(long loginTime) {
        this.mLoginTime = loginTime;
    }

    /**
     * Returns this for chaining, as setAutoLogin and setSalt(String) do.
     */
    public UserInfo setLogined(boolean logined) {
        this.mIsLogined = logined;
        return this;
    }

    public void setNickName(String nickName) {
        this.mNickName = nickName;
    }

    public void setPhoneNum(String phoneNum) {
        this.mPhoneNum = phoneNum;
    }

    public void setQQNum(String qqNum) {
        this.mQQNum = qqNum;
    }

    public void setRealId(String realId) {
        this.mRealId = realId;
    }

    public void setRealName(String realName) {
        this.mRealName = realName;
    }

    public void setRechargeBalance(float rechargeBalance) {
        this.mRechargeBalance = rechargeBalance;
    }

    public void setRewardAmount(float rewardAmount) {
        this.mRewardAmount = rewardAmount;
    }

    /**
     * 只在内存中设置盐值，并对当前用户名调用 {@link LoginStore#removeSalt(String)}
     * @param salt 盐值
     */
    public UserInfo setSalt(String salt) {
        mSalt = salt;
        // With an empty user name, no stored salt is removed, so setUserName must be called first
        // for the removal to take place.
        if (!TextUtils.isEmpty(mUserName)) {
            LoginStore.removeSalt(mUserName);
        }
        return this;
    }

    public void setSex(int sex) {
        this.mSex = sex;
    }

    public void setSignature(String signature) {
        this.mSignature = signature;
    }

    public void setSmallHeadImgUrl(String smallHeadImgUrl) {
        this.mSmallHeadImgUrl = smallHeadImgUrl;
    }

    public void setUin(long uin) {
        this.mUin = uin;
    }

    public void setUserName(String userName) {
        this.mUserName = userName;
    }

    public void setVipLevel(int mVipLevel) {
        this.mVipLevel = mVipLevel;
    }

    public void setWeChatNickName(String weChatNickName) {
        this.mWeChatNickName = weChatNickName;
    }

    /**
     * 保存该用户名的盐值，并设置到内存中
     * @param userName 用户名
     * @param salt 盐值
     */
    public void setSalt(String userName, String salt) {
        // The salt is saved to LoginStore before the in-memory field is updated, and mUserName is
        // neither used nor changed here.
        LoginStore.saveSalt(userName, salt);
        mSalt = salt;
    }

    /**
     * Unlike getSalt(), this is not a plain read. It replaces mSalt with the stored value for
     * userName, or with "" when none is stored.
     */
    public String getSalt(String userName) {
        mSalt = LoginStore.getSalt(userName, "");
        return mSalt;
    }

    /**
     * Exposes the same constant that Java serialization checks when reading saved instances.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
