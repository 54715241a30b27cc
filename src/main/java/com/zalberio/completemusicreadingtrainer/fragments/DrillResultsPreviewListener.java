/*
 * Long-press handler that opens the drill results screen with fixed sample values: a five-star
 * high score on a drill where all 64 questions were answered correctly. This lets that screen be
 * shown without playing a drill.
 */
package com.zalberio.completemusicreadingtrainer.fragments;

import android.os.Bundle;
import android.view.View;

import com.zalberio.completetrainerapps.fragments.DrillResultsFragment;
import com.zalberio.completetrainerapps.fragments.MainFragment;

public class DrillResultsPreviewListener implements View.OnLongClickListener
{
    /**
     * Must be assigned before the first long click, or onLongClick fails on the null fragment.
     */
    public MainFragment fragment;

    @Override
    public boolean onLongClick(final View view) {
        final Bundle arguments = new Bundle();
        arguments.putInt("drillNumber", 10109);
        arguments.putInt("stars", 5);
        arguments.putInt("timeBonus", 1255);
        arguments.putInt("score", 7655);
        arguments.putInt("numberOfQuestions", 64);
        arguments.putInt("numberOfCorrectQuestions", 64);
        arguments.putInt("averageResponseTime", 545);
        arguments.putInt("minimumResponseTime", 400);
        arguments.putInt("maximumResponseTime", 1200);
        arguments.putBoolean("highScore", true);
        arguments.putBoolean("equalScore", false);
        arguments.putBoolean("firstTimeCompleted", false);
        arguments.putInt("previousScore", 7000);
        arguments.putInt("previousScoreNumberOfStars", 5);
        this.fragment.activity.openFragment(DrillResultsFragment.class, arguments);
        // Returning true consumes the long press, so no ordinary click is delivered after it.
        return true;
    }
}
