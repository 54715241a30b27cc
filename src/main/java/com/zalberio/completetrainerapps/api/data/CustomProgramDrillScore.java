/*
 * Holds the result of one run of a custom program drill, together with the scoring version it was
 * scored under and when it was recorded. The constructor that takes a DrillResult copies its
 * counts and times field by field, and the no-argument constructor plus the setters let a
 * serializer rebuild the object. Implementing Serializable lets instances be passed or stored in
 * serialized form.
 */
package com.zalberio.completetrainerapps.api.data;

import java.io.Serializable;

import drill.DrillResult;

public class CustomProgramDrillScore implements Serializable {
	/**
	 * The counts and response times are copied unchanged from DrillResult, so they use the same
	 * units and ranges as DrillResult.
	 */
	private int score, stars, timeBonus, numberOfQuestions,
			numberOfCorrectQuestions, averageResponseTime,
			minimumResponseTime, maximumResponseTime;
	/**
	 * scoringVersion records which drill scoring version produced the numbers, and datetime
	 * records when the score was set; both are 0 on a blank score.
	 */
	private long scoringVersion, datetime;

	/**
	 * Starts with every field at 0, which is also Java's default for these primitives. A
	 * serializer can fill it in through the setters afterward.
	 */
	public CustomProgramDrillScore() {
		score = 0;
		stars = 0;
		timeBonus = 0;
		numberOfQuestions = 0;
		numberOfCorrectQuestions = 0;
		averageResponseTime = 0;
		minimumResponseTime = 0;
		maximumResponseTime = 0;
		scoringVersion = 0;
		datetime = 0;
	}

	/**
	 * Copies the eight result fields from drillResult, so a null drillResult throws
	 * NullPointerException. The version and timestamp come from the caller, and
	 * CustomProgramScores passes the current time.
	 */
	public CustomProgramDrillScore(DrillResult drillResult,
			long drillScoringVersion, long datetime) {
		this.score = drillResult.score;
		this.stars = drillResult.stars;
		this.timeBonus = drillResult.timeBonus;
		this.numberOfQuestions = drillResult.numberOfQuestions;
		this.numberOfCorrectQuestions = drillResult.numberOfCorrectQuestions;
		this.averageResponseTime = drillResult.averageResponseTime;
		this.minimumResponseTime = drillResult.minimumResponseTime;
		this.maximumResponseTime = drillResult.maximumResponseTime;
		this.scoringVersion = drillScoringVersion;
		this.datetime = datetime;
	}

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
