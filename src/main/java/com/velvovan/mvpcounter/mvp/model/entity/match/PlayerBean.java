/*
 * Represents one person in a match. Gson fills id, account, headUrl (JSON key imgurl) and
 * nickname, while matchId and several UI flags exist only on the client. The same class also acts
 * as a list marker: getAddBtn builds an add-button entry and isPlaceholder marks a member slot.
 * Parcelling copies only some client fields, so a bean sent through a Parcel comes back with
 * isAddBtn false and tempNumberName null.
 */
package com.velvovan.mvpcounter.mvp.model.entity.match;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 比赛参赛者（个人）
 */

public class PlayerBean implements Parcelable {
    @Expose
    @SerializedName("id")
    private long id;
    @Expose
    @SerializedName("account")
    private String account;
    @Expose
    @SerializedName("imgurl")
    private String headUrl;
    @Expose
    @SerializedName("nickname")
    private String nickname;

    /**
     * Not mapped by Gson, so it stays 0 for players built from JSON until it is set; it is kept
     * across parcelling.
     */
    private long matchId;

    private boolean isAddBtn;
    private boolean isSelect;
    private boolean isPlaceholder;//是否是队员占位符（该用户不是该比赛参赛者）
    /**
     * Starts at -1 and is parcelled, but clearTempData sets it to 0 rather than back to -1.
     */
    private int teamIndex = -1;//临时队伍序号
    private String tempNumberName;//临时序号名字，没有更改之前的

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, matchId, the three strings, isSelect and isPlaceholder as single bytes, then
     * teamIndex. The Parcel constructor must read them in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.matchId);
        dest.writeString(this.account);
        dest.writeString(this.headUrl);
        dest.writeString(this.nickname);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPlaceholder ? (byte) 1 : (byte) 0);
        dest.writeInt(this.teamIndex);
    }

    public PlayerBean() {
    }

    protected PlayerBean(Parcel in) {
        this.id = in.readLong();
        this.matchId = in.readLong();
        this.account = in.readString();
        this.headUrl = in.readString();
        this.nickname = in.readString();
        this.isSelect = in.readByte() != 0;
        this.isPlaceholder = in.readByte() != 0;
        this.teamIndex = in.readInt();
    }

    public static final Creator<PlayerBean> CREATOR = new Creator<PlayerBean>() {
        @Override
        public PlayerBean createFromParcel(Parcel source) {
            return new PlayerBean(source);
        }

        @Override
        public PlayerBean[] newArray(int size) {
            return new PlayerBean[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String name) {
        this.nickname = name;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public boolean isAddBtn() {
        return isAddBtn;
    }

    public void setAddBtn(boolean addBtn) {
        isAddBtn = addBtn;
    }

    public boolean isPlaceholder() {
        return isPlaceholder;
    }

    public void setPlaceholder(boolean placeholder) {
        isPlaceholder = placeholder;
    }

    public int getTeamIndex() {
        return teamIndex;
    }

    public void setTeamIndex(int teamIndex) {
        this.teamIndex = teamIndex;
    }

    public long getMatchId() {
        return matchId;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    /**
     * Resets only the temporary team slot, number name and selection. It keeps id, account,
     * nickname, headUrl, matchId and isPlaceholder.
     */
    public void clearTempData() {
        teamIndex = 0;
        tempNumberName = null;
        isSelect = false;
    }

    /**
     * Every field other than isAddBtn keeps its default, so the marker has id 0 and a null account
     * and nickname.
     */
    public static PlayerBean getAddBtn() {
        PlayerBean addBtn = new PlayerBean();
        addBtn.setAddBtn(true);
        return addBtn;
    }

    public String getTempNumberName() {
        return tempNumberName;
    }

    public void setTempNumberName(String tempNumberName) {
        this.tempNumberName = tempNumberName;
    }

    @Override
    public String toString() {
        // Leaves out matchId, teamIndex and tempNumberName.
        return "PlayerBean{" +
                "id=" + id +
                ", account='" + account + '\'' +
                ", headUrl='" + headUrl + '\'' +
                ", nickname='" + nickname + '\'' +
                ", isAddBtn=" + isAddBtn +
                ", isSelect=" + isSelect +
                ", isPlaceholder=" + isPlaceholder +
                '}';
    }
}
