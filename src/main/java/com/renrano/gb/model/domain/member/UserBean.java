/*
 * Mutable profile record for one user that can be passed between Android components as a
 * Parcelable. Values come in through the no-arg constructor plus setters, or all at once through
 * the 24-argument constructor, and are read back through getters. writeToParcel flattens every
 * field into a Parcel in a fixed sequence. The protected Parcel constructor, reached through
 * CREATOR, reads them back in that same sequence. The two sequences must stay in step because a
 * Parcel is positional and stores no field names.
 */
package com.renrano.gb.model.domain.member;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户信息Bean
 */
public class UserBean implements Parcelable {
    private String custNo;
    private String type;
    private String status;
    private String phone;
    private String username;
    private String nickname;
    private String gender;
    private String hobby; //爱好
    private String location; //所在地
    private String headPath;
    private String background; //背景图
    private String registerFrom; //注册来源
    private String level;
    private String loveLife;
    private String signs; //签名
    private String hometown; //故乡
    private String height;
    /**
     * gmtCreate and birthday are raw long values; no method converts them, so their unit is
     * whatever the populating source uses.
     */
    private long gmtCreate; //创建时间
    private long birthday; //生日
    private String voiceDescription; //语音描述
    /**
     * verified is an int, not a boolean; any integer value is stored and parceled unchanged.
     */
    private int verified; //实名验证
    private boolean doBanned;
    private long fans; //粉丝数
    private long follows; //关注数

    /**
     * Leaves every string null, every number 0 and doBanned false until setters run.
     */
    public UserBean() {
    }

    /**
     * Parameters follow the parcel order, not the field declaration order; for example, doBanned
     * sits between level and birthday. Passing arguments in field order would compile but silently
     * swap same-typed values, such as location with hobby or gmtCreate with birthday.
     */
    public UserBean(String custNo,
                    String type,
                    String status,
                    String phone,
                    String username,
                    String nickname,
                    String gender,
                    String headPath,
                    String background,
                    String registerFrom,
                    String level,
                    boolean doBanned,
                    long birthday,
                    long gmtCreate,
                    String voiceDescription,
                    String location,
                    String loveLife,
                    String hometown,
                    String height,
                    String signs,
                    String hobby,
                    long fans,
                    long follows,
                    int verified) {
        this.custNo = custNo;
        this.type = type;
        this.status = status;
        this.phone = phone;
        this.username = username;
        this.nickname = nickname;
        this.gender = gender;
        this.headPath = headPath;
        this.background = background;
        this.registerFrom = registerFrom;
        this.level = level;
        this.doBanned = doBanned;
        this.birthday = birthday;
        this.gmtCreate = gmtCreate;
        this.voiceDescription = voiceDescription;
        this.location = location;
        this.loveLife = loveLife;
        this.hometown = hometown;
        this.height = height;
        this.signs = signs;
        this.hobby = hobby;
        this.fans = fans;
        this.follows = follows;
        this.verified = verified;
    }

    public String getBackground() {
        return background;
    }

    public long getBirthday() {
        return birthday;
    }

    public String getCustNo() {
        return custNo;
    }

    /**
     * getDoBanned and isDoBanned both return doBanned, so callers using either name see the same
     * value.
     */
    public boolean getDoBanned() {
        return doBanned;
    }

    public long getFans() {
        return fans;
    }

    public long getFollows() {
        return follows;
    }

    public String getGender() {
        return gender;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public String getHeadPath() {
        return headPath;
    }

    public String getHeight() {
        return height;
    }

    public String getHobby() {
        return hobby;
    }

    public String getHometown() {
        return hometown;
    }

    public String getLevel() {
        return level;
    }

    public String getLocation() {
        return location;
    }

    public String getLoveLife() {
        return loveLife;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getRegisterFrom() {
        return registerFrom;
    }

    public String getSigns() {
        return signs;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getUsername() {
        return username;
    }

    public int getVerified() {
        return verified;
    }

    public String getVoiceDescription() {
        return voiceDescription;
    }

    public boolean isDoBanned() {
        return doBanned;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setCustNo(String custNo) {
        this.custNo = custNo;
    }

    public void setDoBanned(boolean doBanned) {
        this.doBanned = doBanned;
    }

    public void setFans(long fans) {
        this.fans = fans;
    }

    public void setFollows(long follows) {
        this.follows = follows;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLoveLife(String loveLife) {
        this.loveLife = loveLife;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRegisterFrom(String registerFrom) {
        this.registerFrom = registerFrom;
    }

    public void setSigns(String signs) {
        this.signs = signs;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVerified(int verified) {
        this.verified = verified;
    }

    public void setVoiceDescription(String voiceDescription) {
        this.voiceDescription = voiceDescription;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, which is the only special content this
        // flag reports.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, and readString returns it, so unset string fields round-trip
        // as null.
        dest.writeString(this.custNo);
        dest.writeString(this.type);
        dest.writeString(this.status);
        dest.writeString(this.phone);
        dest.writeString(this.username);
        dest.writeString(this.nickname);
        dest.writeString(this.gender);
        dest.writeString(this.headPath);
        dest.writeString(this.background);
        dest.writeString(this.registerFrom);
        dest.writeString(this.level);
        // doBanned is encoded as one byte, 1 for true and 0 for false; the reader maps any nonzero
        // byte back to true.
        dest.writeByte(this.doBanned ? (byte) 1 : (byte) 0);
        dest.writeLong(this.birthday);
        dest.writeLong(this.gmtCreate);
        dest.writeString(this.voiceDescription);
        dest.writeString(this.location);
        dest.writeString(this.loveLife);
        dest.writeString(this.hometown);
        dest.writeString(this.height);
        dest.writeString(this.signs);
        dest.writeString(this.hobby);
        dest.writeLong(this.fans);
        dest.writeLong(this.follows);
        dest.writeInt(this.verified);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Reading out of order gives
     * no error: swapping the birthday and gmtCreate reads would just put each long into the other
     * field. A new field needs a write and a read at the same position in both methods.
     */
    protected UserBean(Parcel in) {
        this.custNo = in.readString();
        this.type = in.readString();
        this.status = in.readString();
        this.phone = in.readString();
        this.username = in.readString();
        this.nickname = in.readString();
        this.gender = in.readString();
        this.headPath = in.readString();
        this.background = in.readString();
        this.registerFrom = in.readString();
        this.level = in.readString();
        this.doBanned = in.readByte() != 0;
        this.birthday = in.readLong();
        this.gmtCreate = in.readLong();
        this.voiceDescription = in.readString();
        this.location = in.readString();
        this.loveLife = in.readString();
        this.hometown = in.readString();
        this.height = in.readString();
        this.signs = in.readString();
        this.hobby = in.readString();
        this.fans = in.readLong();
        this.follows = in.readLong();
        this.verified = in.readInt();
    }

    /**
     * Android uses CREATOR to rebuild UserBean instances from a Parcel and to allocate typed
     * arrays of them.
     */
    public static final Parcelable.Creator<UserBean> CREATOR = new Parcelable.Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel source) {
            return new UserBean(source);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };
}
