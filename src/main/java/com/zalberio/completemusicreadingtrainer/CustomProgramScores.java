/*
 * Keeps one CustomProgramDrillScore per drill id in a Hashtable that getScores() creates on first
 * use, so no accessor ever sees a null map. Storing a score under an id that already exists
 * replaces the earlier score.
 */
package com.zalberio.completemusicreadingtrainer;

import common.core.app.DrillScoreData;

import java.util.Hashtable;
import java.util.Map;

public class CustomProgramScores {

    public Map<String, CustomProgramDrillScore> scores;

    public CustomProgramScores() {

    }

    public CustomProgramDrillScore getScore(String drillId) {
        return getScores().get(drillId);
    }

    public Map<String, CustomProgramDrillScore> getScores() {
        if(scores == null) {
            scores = new Hashtable<String, CustomProgramDrillScore>();
        }
        return scores;
    }

    /**
     * Hashtable throws NullPointerException for a null drillId or a null drillScore.
     */
    public void setScore(String drillId, CustomProgramDrillScore drillScore) {
        getScores().put(drillId, drillScore);
    }

    public void setScore(String drillId, DrillScoreData drillScoreData, long version) {
        getScores().put(drillId, new CustomProgramDrillScore(drillScoreData, version, System.currentTimeMillis()));
    }

}
