/*
 * Describes one match as Gson reads it from JSON and as it is passed between Android components as
 * a Parcelable. The @SerializedName keys map server names onto fields; for example, the JSON key
 * creator fills creatorAccount and creatorimg fills creatorHeadUrl. The match holds a list of
 * waiting PlayerBean entries and a list of TeamBean entries, and their getters create them lazily
 * so callers can add to them directly. Status and pattern are plain ints compared against the
 * constants declared at the top.
 */
package com.velvovan.mvpcounter.mvp.model.entity.match;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MatchBean implements Parcelable {
    /**
     * Values expected in status; nothing here checks that status holds one of them.
     */
    public static final int STATUS_NOT_START=0;
    public static final int STATUS_ONGOING=1;
    public static final int STATUS_END=2;
    /**
     * Values expected in pattern; MODE_NOT is 0, so a bean whose pattern was never set reads as
     * MODE_NOT.
     */
    public static final int MODE_SINGLE =1;
    public static final int MODE_TEAM =2;
    public static final int MODE_NOT =0;

    @Expose
    @SerializedName("matchId")
    private long mId;
    @Expose
    @SerializedName("matchName")
    private String matchName;
    @Expose
    @SerializedName("creator")
    private String creatorAccount;
    @Expose
    @SerializedName("creatorimg")
    private String creatorHeadUrl;
    @Expose
    @SerializedName("nickname")
    private String nickname;
    @Expose
    @SerializedName("pattern")
    private int pattern;
    @Expose
    @SerializedName("status")
    private int status;
    @Expose
    @SerializedName("starttime")
    private String startTime;
    @Expose
    @SerializedName("endtime")
    private String endTime;
    @Expose
    @SerializedName("waitPlayerList")
    private List<PlayerBean> waitPlayerList;
    @Expose
    @SerializedName("teamList")
    private List<TeamBean> teamList;


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor exactly. writeTypedList calls each
     * PlayerBean's and TeamBean's own writeToParcel, so their rules about which client fields
     * survive also apply to nested entries.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.mId);
        dest.writeString(this.matchName);
        dest.writeString(this.creatorAccount);
        dest.writeString(this.creatorHeadUrl);
        dest.writeString(this.nickname);
        dest.writeInt(this.pattern);
        dest.writeInt(this.status);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeTypedList(this.waitPlayerList);
        dest.writeTypedList(this.teamList);
    }

    public MatchBean() {
    }

    /**
     * A list written as null is read back as null by createTypedArrayList, so null survives the
     * round trip and the lazy getters still handle it.
     */
    protected MatchBean(Parcel in) {
        this.mId = in.readLong();
        this.matchName = in.readString();
        this.creatorAccount = in.readString();
        this.creatorHeadUrl = in.readString();
        this.nickname = in.readString();
        this.pattern = in.readInt();
        this.status = in.readInt();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.waitPlayerList = in.createTypedArrayList(PlayerBean.CREATOR);
        this.teamList = in.createTypedArrayList(TeamBean.CREATOR);
    }

    public static final Creator<MatchBean> CREATOR = new Creator<MatchBean>() {
        @Override
        public MatchBean createFromParcel(Parcel source) {
            return new MatchBean(source);
        }

        @Override
        public MatchBean[] newArray(int size) {
            return new MatchBean[size];
        }
    };

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        mId = id;
    }

    public String getCreatorAccount() {
        return creatorAccount;
    }

    public void setCreatorAccount(String creatorId) {
        this.creatorAccount = creatorId;
    }


    public String getCreatorHeadUrl() {
        return creatorHeadUrl;
    }

    public void setCreatorHeadUrl(String creatorPic) {
        this.creatorHeadUrl = creatorPic;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }


    /**
     * Returns the stored list itself and never null; when the field is null it creates an empty
     * ArrayList and keeps it, so additions through the result change this bean.
     */
    public List<PlayerBean> getWaitPlayerList() {
        if (waitPlayerList == null) {
            waitPlayerList = new ArrayList<>();
        }
        return waitPlayerList;
    }

    public void setWaitPlayerList(List<PlayerBean> waitPlayerList) {
        this.waitPlayerList = waitPlayerList;
    }


    public String getMatchName() {
        return matchName;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }


    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getPattern() {
        return pattern;
    }

    public void setPattern(int pattern) {
        this.pattern = pattern;
    }

    /**
     * Returns false for both MODE_TEAM and MODE_NOT, so it cannot tell a team match from an unset
     * pattern.
     */
    public boolean isSingleMode() {
        return pattern==MODE_SINGLE;
    }

    /**
     * Maps true to MODE_SINGLE (1) and false to MODE_TEAM (2); MODE_NOT can only be set through
     * setPattern or JSON.
     */
    public void setSingleMode(boolean singleMode) {
        pattern=(singleMode)?MODE_SINGLE:MODE_TEAM;
    }

    public List<TeamBean> getTeamList() {
        if(teamList==null){
            teamList=new ArrayList<>();
        }
        return teamList;
    }

    public void setTeamList(List<TeamBean> teamBeanList) {
        this.teamList = teamBeanList;
    }


    /**
     * Builds a new PlayerBean on each call from the creator account, nickname and head URL. Its id
     * and matchId stay 0, and changes to it do not write back to this match.
     */
    public PlayerBean getMaster() {
        PlayerBean master = new PlayerBean();
        master.setAccount(creatorAccount);
        master.setNickname(nickname);
        master.setHeadUrl(creatorHeadUrl);
        return master;
    }

    @Override
    public String toString() {
        // Nested lists print through each PlayerBean's and TeamBean's toString. A null list prints
        // as null because the fields are used directly rather than through the lazy getters.
        return "MatchBean{" +
                "mId=" + mId +
                ", matchName='" + matchName + '\'' +
                ", creatorAccount='" + creatorAccount + '\'' +
                ", creatorHeadUrl='" + creatorHeadUrl + '\'' +
                ", nickname='" + nickname + '\'' +
                ", pattern=" + pattern +
                ", status=" + status +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", waitPlayerList=" + waitPlayerList +
                ", teamList=" + teamList +
                '}';
    }
}
