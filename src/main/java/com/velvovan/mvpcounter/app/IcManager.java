/*
 * Groups two callbacks: one reports a click or long click on a match participant, the other
 * reports whether a participant was added.
 */
package com.velvovan.mvpcounter.app;

import com.velvovan.mvpcounter.mvp.model.entity.match.MatchParticipant;

/**
 * @Des IcManager
 */


public interface IcManager {

    interface ParticipantClickListener {

        void onClickParticipantCallback(MatchParticipant matchParticipant);

        default void onLongClickParticipantCallback(MatchParticipant matchParticipant){

        }
    }
    interface AddParticipant {

        void onAddParticipantCallback(boolean isAdd);
    }


}
