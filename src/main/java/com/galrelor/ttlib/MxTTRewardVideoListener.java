/*
 * One callback telling the host that a reward video it asked for is over.
 */
package com.galrelor.ttlib;

/**
 * Handed to MxTTManager.showRewardVideo. onClosed runs when the shown reward video closes, or
 * when the host's onResume finds its close unreported.
 */
public interface MxTTRewardVideoListener {

    void onClosed();
}
