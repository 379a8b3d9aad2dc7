/*
 * Represents a team in a match and implements MatchParticipant. Gson fills id, matchId (JSON key
 * gameid), numOrForm, totalScore, the per-section scores (scorelist) and the members (persons).
 * The other fields are client-side state for selection and temporary numbering. It is parcelled
 * together with its nested ScoreBean and PlayerBean lists, and clearTempData resets the temporary
 * state.
 */
package com.velvovan.mvpcounter.mvp.model.entity.match;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 比赛参赛者（团队）
 */

public class TeamBean implements Parcelable,MatchParticipant {
    @Expose
    @SerializedName("id")
    private long id;
    @Expose
    @SerializedName("gameid")
    private long matchId;
    @Expose
    @SerializedName("numOrForm")
    private int numOrForm;
    @Expose
    @SerializedName("totalScore")
    private double totalScore;
    @Expose
    @SerializedName("scorelist")
    private List<ScoreBean> allScore;
    @Expose
    @SerializedName("persons")
    private List<PlayerBean> playerList;

    private boolean isSelect;
    /**
     * isSelf and tempName are never parcelled, so after a Parcel round trip they come back as
     * false and null.
     */
    private boolean isSelf;//是否是自己所在队
    private String tempNumberName;//临时序号名字，没有更改之前的
    private int tempNumber;//临时队员序号，没有更改之前的
    private String tempName;

    @Override
    public long getId() {
        return id;
    }

    @Override
    public void setId(long mId) {
        this.id = mId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nested lists are written through each ScoreBean's and PlayerBean's writeToParcel, so their
     * own field rules apply. The Parcel constructor must read the fields in exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.matchId);
        dest.writeInt(this.numOrForm);
        dest.writeDouble(this.totalScore);
        dest.writeTypedList(this.allScore);
        dest.writeTypedList(this.playerList);
        dest.writeString(this.tempNumberName);
        dest.writeInt(this.tempNumber);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    public TeamBean() {
    }

    /**
     * createTypedArrayList returns null for a list written as null; the lazy getters below then
     * replace it with an empty list.
     */
    protected TeamBean(Parcel in) {
        this.id = in.readLong();
        this.matchId = in.readLong();
        this.numOrForm = in.readInt();
        this.totalScore = in.readDouble();
        this.allScore = in.createTypedArrayList(ScoreBean.CREATOR);
        this.playerList = in.createTypedArrayList(PlayerBean.CREATOR);
        this.tempNumberName = in.readString();
        this.tempNumber = in.readInt();
        this.isSelect = in.readByte() != 0;
    }

    public static final Creator<TeamBean> CREATOR = new Creator<TeamBean>() {
        @Override
        public TeamBean createFromParcel(Parcel source) {
            return new TeamBean(source);
        }

        @Override
        public TeamBean[] newArray(int size) {
            return new TeamBean[size];
        }
    };

    @Override
    public void setTempNumberName(String tempNumberName) {
        this.tempNumberName = tempNumberName;
    }

    @Override
    public String getTempNumberName() {
        return tempNumberName;
    }

    @Override
    public int getTempNumber() {
        return tempNumber;
    }

    @Override
    public void setTempNumber(int tempNumber) {
        this.tempNumber = tempNumber;
    }

    @Override
    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public boolean isSelect() {
        return isSelect;
    }

    @Override
    public boolean isSelf() {
        return isSelf;
    }

    @Override
    public void setSelf(boolean self) {
        isSelf = self;
    }

    @Override
    public double getTotalScore() {
        return totalScore;
    }

    @Override
    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }

    /**
     * Unlike the interface default, which returns a fresh list on each call, this keeps the list
     * it creates, so scores added through the result are retained.
     */
    @Override
    public List<ScoreBean> getAllScore() {
        if (allScore==null){
            allScore=new ArrayList<>();
        }
        return allScore;
    }

    @Override
    public void setAllScore(List<ScoreBean> allScore) {
        this.allScore = allScore;
    }

    /**
     * Returns the live member list and never null, creating and storing an empty one if the field
     * is null.
     */
    public List<PlayerBean> getPlayerList() {
        if (playerList==null){
            playerList=new ArrayList<>();
        }
        return playerList;
    }

    public void setPlayerList(List<PlayerBean> playerList) {
        this.playerList = playerList;
    }

    public void setNumOrForm(int numOrForm) {
        this.numOrForm = numOrForm;
    }

    public String getTempName() {
        return tempName;
    }

    public void setTempName(String tempName) {
        this.tempName = tempName;
    }

    /**
     * Sets tempNumber to 0, clears both temporary names and deselects the team. isSelf, the scores
     * and the members are kept.
     */
    public void clearTempData() {
        tempNumber = 0;
        tempName = null;
        tempNumberName = null;
        isSelect = false;
    }

    @Override
    public String toString() {
        // Leaves out tempName. Nested lists print through ScoreBean's and PlayerBean's toString,
        // and a null list prints as null because the fields are used directly.
        return "TeamBean{" +
                "id=" + id +
                ", matchId=" + matchId +
                ", numOrForm=" + numOrForm +
                ", totalScore=" + totalScore +
                ", allScore=" + allScore +
                ", playerList=" + playerList +
                ", tempNumberName='" + tempNumberName + '\'' +
                ", tempNumber=" + tempNumber +
                ", isSelect=" + isSelect +
                ", isSelf=" + isSelf +
                '}';
    }
}
