/*
 * Holds one tag record together with its nested MomentsBean, JoinNoListBean and PicsBean lists, so
 * that the whole tree can travel in an Android Parcel. Data goes out through writeToParcel, which
 * writes the scalar fields in a fixed order and then the three lists. It comes back through the
 * protected Parcel constructor, which must read the same fields in the same order, and each
 * CREATOR connects that constructor to the Parcelable contract. The three nested classes repeat
 * this pattern for their own fields. Outside parceling, every class here is a plain mutable holder
 * filled by setters and read by getters, with no validation.
 */
package com.renrano.gb.model.domain.product;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The write order in writeToParcel and the read order in TagsBean(Parcel) together form the
 * parceled layout. If a field is added, removed or moved on one side only, every later read shifts
 * by one: an extra string written after name would be read back as gmtCreateStr, and so on down
 * the line.
 */
public class TagsBean implements Parcelable {

    private int id;
    private String productId;
    private String type;
    private String headPath;
    private String name;
    private String gmtCreateStr;
    private String description;
    private int itemNum;
    private long startTime;
    private long endTime;
    private boolean endFlag;
    private int joinNum;
    private String joinResult;
    /**
     * Written with writeList and read back into a new ArrayList made by the Parcel constructor, so
     * an unparceled bean never holds the list object that was written. The same holds for
     * joinNoList and pics.
     */
    private List<MomentsBean> moments;
    private List<JoinNoListBean> joinNoList;
    private List<PicsBean> pics;

    /**
     * Leaves every field at its Java default (0, false or null), so the three lists stay null
     * until a setter runs. Code reading getMoments and the like on beans not built from a Parcel
     * must allow for null.
     */
    public TagsBean() {
    }

    /**
     * Returning 0 declares that the parceled form carries no file descriptors; the nested classes
     * return 0 for the same reason.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getDescription() {
        return description;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getGmtCreateStr() {
        return gmtCreateStr;
    }

    public String getHeadPath() {
        return headPath;
    }

    public int getId() {
        return id;
    }

    public int getItemNum() {
        return itemNum;
    }

    /**
     * Returns the stored list itself rather than a copy, as getMoments and getPics also do.
     * Changes made through the returned list are therefore seen by this bean and by its next
     * writeToParcel.
     */
    public List<JoinNoListBean> getJoinNoList() {
        return joinNoList;
    }

    public int getJoinNum() {
        return joinNum;
    }

    public String getJoinResult() {
        return joinResult;
    }

    public List<MomentsBean> getMoments() {
        return moments;
    }

    public String getName() {
        return name;
    }

    public List<PicsBean> getPics() {
        return pics;
    }

    public String getProductId() {
        return productId;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getType() {
        return type;
    }

    public boolean isEndFlag() {
        return endFlag;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndFlag(boolean endFlag) {
        this.endFlag = endFlag;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setGmtCreateStr(String gmtCreateStr) {
        this.gmtCreateStr = gmtCreateStr;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemNum(int itemNum) {
        this.itemNum = itemNum;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show up in this
     * bean.
     */
    public void setJoinNoList(List<JoinNoListBean> joinNoList) {
        this.joinNoList = joinNoList;
    }

    public void setJoinNum(int joinNum) {
        this.joinNum = joinNum;
    }

    public void setJoinResult(String joinResult) {
        this.joinResult = joinResult;
    }

    public void setMoments(List<MomentsBean> moments) {
        this.moments = moments;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPics(List<PicsBean> pics) {
        this.pics = pics;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setType(String type) {
        this.type = type;
    }


    /**
     * One entry of the moments list. It implements Parcelable on its own so that writeList in the
     * outer class can store each entry with its class and readList can rebuild it.
     */
    public static class MomentsBean implements Parcelable {

        private String productId;
        private String custNo;
        private String head;
        private String nickname;
        private String type;
        private String content;
        private String pastTime;
        private String longitude;
        private String latitude;
        private String location;
        private int giftNum;
        private int cmtNum;
        private int likes;
        private boolean doLike;

        public MomentsBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public int getCmtNum() {
            return cmtNum;
        }

        public String getContent() {
            return content;
        }

        public String getCustNo() {
            return custNo;
        }

        public int getGiftNum() {
            return giftNum;
        }

        public String getHead() {
            return head;
        }

        public String getLatitude() {
            return latitude;
        }

        public int getLikes() {
            return likes;
        }

        public String getLocation() {
            return location;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPastTime() {
            return pastTime;
        }

        public String getProductId() {
            return productId;
        }

        public String getType() {
            return type;
        }

        public boolean isDoLike() {
            return doLike;
        }

        public void setCmtNum(int cmtNum) {
            this.cmtNum = cmtNum;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCustNo(String custNo) {
            this.custNo = custNo;
        }

        public void setDoLike(boolean doLike) {
            this.doLike = doLike;
        }

        public void setGiftNum(int giftNum) {
            this.giftNum = giftNum;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLikes(int likes) {
            this.likes = likes;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPastTime(String pastTime) {
            this.pastTime = pastTime;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Writes ten strings, then giftNum, cmtNum and likes as ints, then doLike as one byte (1
         * for true, 0 for false). MomentsBean(Parcel) reads exactly this sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.productId);
            dest.writeString(this.custNo);
            dest.writeString(this.head);
            dest.writeString(this.nickname);
            dest.writeString(this.type);
            dest.writeString(this.content);
            dest.writeString(this.pastTime);
            dest.writeString(this.longitude);
            dest.writeString(this.latitude);
            dest.writeString(this.location);
            dest.writeInt(this.giftNum);
            dest.writeInt(this.cmtNum);
            dest.writeInt(this.likes);
            dest.writeByte(this.doLike ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads fields in write order, so the eleventh value read is giftNum because it is the
         * first int written. A nonzero final byte gives doLike true.
         */
        protected MomentsBean(Parcel in) {
            this.productId = in.readString();
            this.custNo = in.readString();
            this.head = in.readString();
            this.nickname = in.readString();
            this.type = in.readString();
            this.content = in.readString();
            this.pastTime = in.readString();
            this.longitude = in.readString();
            this.latitude = in.readString();
            this.location = in.readString();
            this.giftNum = in.readInt();
            this.cmtNum = in.readInt();
            this.likes = in.readInt();
            this.doLike = in.readByte() != 0;
        }

        /**
         * The static CREATOR field is what the Parcelable contract looks up to rebuild instances.
         * createFromParcel delegates to the Parcel constructor, and newArray only allocates an
         * array of nulls of the requested size.
         */
        public static final Creator<MomentsBean> CREATOR = new Creator<MomentsBean>() {
            @Override
            public MomentsBean createFromParcel(Parcel source) {
                return new MomentsBean(source);
            }

            @Override
            public MomentsBean[] newArray(int size) {
                return new MomentsBean[size];
            }
        };
    }

    /**
     * One entry of joinNoList, made of five strings that are parceled in declaration order.
     */
    public static class JoinNoListBean implements Parcelable {

        private String joinNo;
        private String joinTimeStr;
        private String custNo;
        private String nickname;
        private String headPath;

        public JoinNoListBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getCustNo() {
            return custNo;
        }

        public String getHeadPath() {
            return headPath;
        }

        public String getJoinNo() {
            return joinNo;
        }

        public String getJoinTimeStr() {
            return joinTimeStr;
        }

        public String getNickname() {
            return nickname;
        }

        public void setCustNo(String custNo) {
            this.custNo = custNo;
        }

        public void setHeadPath(String headPath) {
            this.headPath = headPath;
        }

        public void setJoinNo(String joinNo) {
            this.joinNo = joinNo;
        }

        public void setJoinTimeStr(String joinTimeStr) {
            this.joinTimeStr = joinTimeStr;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        /**
         * The order is joinNo, joinTimeStr, custNo, nickname, headPath. Because all five are
         * strings, a swap between this method and the constructor below would raise no error and
         * would quietly exchange the two values.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.joinNo);
            dest.writeString(this.joinTimeStr);
            dest.writeString(this.custNo);
            dest.writeString(this.nickname);
            dest.writeString(this.headPath);
        }

        protected JoinNoListBean(Parcel in) {
            this.joinNo = in.readString();
            this.joinTimeStr = in.readString();
            this.custNo = in.readString();
            this.nickname = in.readString();
            this.headPath = in.readString();
        }

        public static final Creator<JoinNoListBean> CREATOR = new Creator<JoinNoListBean>() {
            @Override
            public JoinNoListBean createFromParcel(Parcel source) {
                return new JoinNoListBean(source);
            }

            @Override
            public JoinNoListBean[] newArray(int size) {
                return new JoinNoListBean[size];
            }
        };
    }

    /**
     * One entry of the pics list. Its int and string fields are interleaved in the parcel, so the
     * order matters for type as well as for value.
     */
    public static class PicsBean implements Parcelable {

        private int id;
        private String path;
        private String fileName;
        private String coverURL;
        private int width;
        private int height;
        private int sort;

        public PicsBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getCoverURL() {
            return coverURL;
        }

        public String getFileName() {
            return fileName;
        }

        public int getHeight() {
            return height;
        }

        public int getId() {
            return id;
        }

        public String getPath() {
            return path;
        }

        public int getSort() {
            return sort;
        }

        public int getWidth() {
            return width;
        }

        public void setCoverURL(String coverURL) {
            this.coverURL = coverURL;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        /**
         * Writes id as an int, then three strings, then width, height and sort as ints.
         * PicsBean(Parcel) mirrors this; reading a string where an int was written would misread
         * every field after it.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.path);
            dest.writeString(this.fileName);
            dest.writeString(this.coverURL);
            dest.writeInt(this.width);
            dest.writeInt(this.height);
            dest.writeInt(this.sort);
        }

        protected PicsBean(Parcel in) {
            this.id = in.readInt();
            this.path = in.readString();
            this.fileName = in.readString();
            this.coverURL = in.readString();
            this.width = in.readInt();
            this.height = in.readInt();
            this.sort = in.readInt();
        }

        public static final Creator<PicsBean> CREATOR = new Creator<PicsBean>() {
            @Override
            public PicsBean createFromParcel(Parcel source) {
                return new PicsBean(source);
            }

            @Override
            public PicsBean[] newArray(int size) {
                return new PicsBean[size];
            }
        };
    }

    /**
     * Writes the fixed-size and string fields first and the three lists last. writeList writes
     * each element through its own Parcelable writer together with its class, which is why the
     * constructor has to pass a class loader for each list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.productId);
        dest.writeString(this.type);
        dest.writeString(this.headPath);
        dest.writeString(this.name);
        dest.writeString(this.gmtCreateStr);
        dest.writeString(this.description);
        dest.writeInt(this.itemNum);
        // startTime and endTime are written with writeLong and read back with readLong. Changing
        // either side to an int would misalign every field that follows.
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        // endFlag is written as byte 1 or 0, and the constructor treats any nonzero byte as true.
        dest.writeByte(this.endFlag ? (byte) 1 : (byte) 0);
        dest.writeInt(this.joinNum);
        dest.writeString(this.joinResult);
        dest.writeList(this.moments);
        dest.writeList(this.joinNoList);
        dest.writeList(this.pics);
    }

    /**
     * Rebuilds a bean from a Parcel produced by writeToParcel, reading each field in the same
     * position it was written.
     */
    protected TagsBean(Parcel in) {
        this.id = in.readInt();
        this.productId = in.readString();
        this.type = in.readString();
        this.headPath = in.readString();
        this.name = in.readString();
        this.gmtCreateStr = in.readString();
        this.description = in.readString();
        this.itemNum = in.readInt();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.endFlag = in.readByte() != 0;
        this.joinNum = in.readInt();
        this.joinResult = in.readString();
        // Each list is created empty here and then filled by readList, which appends into it. The
        // element type's class loader is passed so that the class names stored by writeList can be
        // resolved while the entries are rebuilt.
        this.moments = new ArrayList<MomentsBean>();
        in.readList(this.moments, MomentsBean.class.getClassLoader());
        this.joinNoList = new ArrayList<JoinNoListBean>();
        in.readList(this.joinNoList, JoinNoListBean.class.getClassLoader());
        this.pics = new ArrayList<PicsBean>();
        in.readList(this.pics, PicsBean.class.getClassLoader());
    }

    /**
     * Used by the Parcelable machinery and by TraceBean, whose constructor passes this CREATOR to
     * createTypedArrayList to rebuild its tags list.
     */
    public static final Creator<TagsBean> CREATOR = new Creator<TagsBean>() {
        @Override
        public TagsBean createFromParcel(Parcel source) {
            return new TagsBean(source);
        }

        // Returns an array whose slots are all null; the caller fills them.
        @Override
        public TagsBean[] newArray(int size) {
            return new TagsBean[size];
        }
    };
}
