/*
 * Carries a control command for a match: a code string, one of the START, STOP or START_NOW
 * constants, and the id of the match it targets. The two values are parcelled in that order.
 */
package com.velvovan.mvpcounter.mvp.model.entity.match;

import android.os.Parcel;
import android.os.Parcelable;

public class MatchConsole implements Parcelable {
    public static final String START = "001";
    public static final String STOP = "002";
    public static final String START_NOW = "003";
    private String code;
    private long matchId;

    public MatchConsole(String code,long id) {
        this.code=code;
        this.matchId=id;
    }

    /**
     * Leaves matchId at 0; call setMatchId afterwards if the command targets a match.
     */
    public MatchConsole(String code) {
        this.code=code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads code and then matchId, so both sides must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeLong(this.matchId);
    }

    protected MatchConsole(Parcel in) {
        this.code = in.readString();
        this.matchId = in.readLong();
    }

    public static final Creator<MatchConsole> CREATOR = new Creator<MatchConsole>() {
        @Override
        public MatchConsole createFromParcel(Parcel source) {
            return new MatchConsole(source);
        }

        @Override
        public MatchConsole[] newArray(int size) {
            return new MatchConsole[size];
        }
    };

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public long getMatchId() {
        return matchId;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }
}
