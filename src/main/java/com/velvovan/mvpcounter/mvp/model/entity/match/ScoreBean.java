/*
 * Holds one section score with its server id, which Gson maps from JSON, plus an isEdit flag used
 * on the client. One constructor sets the score (isEdit stays true) and the other sets the flag
 * (score stays 0.0). The nested Utils switches isEdit across one list or a list of lists.
 */
package com.velvovan.mvpcounter.mvp.model.entity.match;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 得分实体类
 */

public class ScoreBean implements Parcelable {
    @Expose
    @SerializedName("score")
    private double score;
    @Expose
    @SerializedName("id")
    private long id;
    /**
     * Not mapped by Gson, but it is parcelled after id and score.
     */
    private boolean isEdit=true;

    public ScoreBean(double score){
        this.score=score;
    }

    public ScoreBean(boolean isEdit){
        this.isEdit=isEdit;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order id, score, isEdit must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeDouble(this.score);
        dest.writeByte(this.isEdit ? (byte) 1 : (byte) 0);
    }

    protected ScoreBean(Parcel in) {
        this.id = in.readLong();
        this.score = in.readDouble();
        this.isEdit = in.readByte() != 0;
    }

    public static final Creator<ScoreBean> CREATOR = new Creator<ScoreBean>() {
        @Override
        public ScoreBean createFromParcel(Parcel source) {
            return new ScoreBean(source);
        }

        @Override
        public ScoreBean[] newArray(int size) {
            return new ScoreBean[size];
        }
    };

    @Override
    public String toString() {
        // isEdit is not printed.
        return "ScoreBean{" +
                "id=" + id +
                ", score=" + score +
                '}';
    }

    public static class Utils {
        /**
         * The outer list must not be null; setScoresEdit skips any null inner lists.
         */
        public static void setAllScoresEdit(List<List<ScoreBean>> allScores, boolean isEdit) {
            for (List<ScoreBean> list : allScores) {
                setScoresEdit(list, isEdit);
            }
        }

        /**
         * A null list does nothing, but a null entry inside a non-null list throws
         * NullPointerException when setEdit is called on it.
         */
        public static void setScoresEdit(List<ScoreBean> scoreList, boolean isEdit) {
            if (scoreList != null) {
                for (ScoreBean score : scoreList) {
                    score.setEdit(isEdit);
                }
            }
        }
    }

}
