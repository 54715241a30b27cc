/*
 * Holds one drill result for a custom program: eight score counters copied from a DrillScoreData,
 * plus the scoring algorithm version and the time the result was recorded. CustomProgramScores
 * builds these through the three-argument constructor, which stamps the current time, and keeps
 * them keyed by drill id. The no-argument constructor leaves every field at zero. The getter and
 * setter pairs let the object be filled one field at a time instead.
 */
package com.zalberio.completemusicreadingtrainer;

import common.core.app.DrillScoreData;

public class CustomProgramDrillScore {

    // The drill scores, see the DrillScoreData class.
    public int score = 0;
    public int stars = 0;
    public int timeBonus = 0;
    public int numberOfQuestions = 0;
    public int numberOfCorrectQuestions = 0;
    public int averageResponseTime = 0;
    public int minimumResponseTime = 0;
    public int maximumResponseTime = 0;

    // The version of the scoring algorithm.
    public long scoringVersion = 0;

    // The datetime in milliseconds since the unix epoch.
    public long datetime = 0;

    /**
     * Leaves every counter, the version and the datetime at 0, so callers must fill them through
     * the setters or the public fields.
     */
    public CustomProgramDrillScore() {

    }

    /**
     * Copies each of the eight score values from drillScoreData into this object, so later changes
     * to drillScoreData do not reach it. A null drillScoreData throws NullPointerException at the
     * first read.
     */
    public CustomProgramDrillScore(DrillScoreData drillScoreData, long scoringVersion, long datetime) {
        this.score  = drillScoreData.score;
        this.stars  = drillScoreData.stars;
        this.timeBonus  = drillScoreData.timeBonus;
        this.numberOfQuestions  = drillScoreData.numberOfQuestions;
        this.numberOfCorrectQuestions  = drillScoreData.numberOfCorrectQuestions;
        this.averageResponseTime  = drillScoreData.averageResponseTime;
        this.minimumResponseTime  = drillScoreData.minimumResponseTime;
        this.maximumResponseTime  = drillScoreData.maximumResponseTime;

        // The version and the datetime come from the caller, not from drillScoreData.
        // CustomProgramScores passes System.currentTimeMillis() as the datetime.
        this.scoringVersion = scoringVersion;
        this.datetime = datetime;
    }

    /**
     * The getters and setters only read and write the public fields, so field access and accessor
     * calls always see the same values.
     */
    public int getAverageResponseTime() {
        return averageResponseTime;
    }

    public long getDatetime() {
        return datetime;
    }

    public int getMaximumResponseTime() {
        return maximumResponseTime;
    }

    public int getMinimumResponseTime() {
        return minimumResponseTime;
    }

    public int getNumberOfCorrectQuestions() {
        return numberOfCorrectQuestions;
    }

    public int getNumberOfQuestions() {
        return numberOfQuestions;
    }

    public int getScore() {
        return score;
    }

    public long getScoringVersion() {
        return scoringVersion;
    }

    public int getStars() {
        return stars;
    }

    public int getTimeBonus() {
        return timeBonus;
    }

    public void setAverageResponseTime(int averageResponseTime) {
        this.averageResponseTime = averageResponseTime;
    }

    public void setDatetime(long datetime) {
        this.datetime = datetime;
    }

    public void setMaximumResponseTime(int maximumResponseTime) {
        this.maximumResponseTime = maximumResponseTime;
    }

    public void setMinimumResponseTime(int minimumResponseTime) {
        this.minimumResponseTime = minimumResponseTime;
    }

    public void setNumberOfCorrectQuestions(int numberOfCorrectQuestions) {
        this.numberOfCorrectQuestions = numberOfCorrectQuestions;
    }

    public void setNumberOfQuestions(int numberOfQuestions) {
        this.numberOfQuestions = numberOfQuestions;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setScoringVersion(long scoringVersion) {
        this.scoringVersion = scoringVersion;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public void setTimeBonus(int timeBonus) {
        this.timeBonus = timeBonus;
    }

}
