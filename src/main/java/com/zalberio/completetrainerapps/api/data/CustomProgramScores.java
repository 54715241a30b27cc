/*
 * Keeps a program's drill scores keyed by drill UID. It also exposes a kotlinx serializer, both as
 * a static method and through a Companion object, and both return the same instance. The map is
 * created lazily, so every read and write goes through getScores().
 */
package com.zalberio.completetrainerapps.api.data;

import java.util.Hashtable;
import java.util.Map;

import drill.DrillResult;

public class CustomProgramScores {
	private Map<String, CustomProgramDrillScore> scores;

	/** The companion object of the newest version's scores class (its ChapterCache): serializer(). */
	public static final Companion Companion = new Companion();

	public static final class Companion {
		private Companion() {
		}

		public kotlinx.serialization.KSerializer<CustomProgramScores> serializer() {
			return unnamed.CustomProgramScoresSerializer.INSTANCE;
		}
	}

	/** The JSON serializer of a program's scores. */
	public static kotlinx.serialization.KSerializer<CustomProgramScores> serializer() {
		return unnamed.CustomProgramScoresSerializer.INSTANCE;
	}

	public void setScores(Map<String, CustomProgramDrillScore> scores) {
		this.scores = scores;
	}

	public CustomProgramDrillScore getScore(String drillUID) {
		return getScores().get(drillUID);
	}

	/**
	 * Creates an empty Hashtable on first use. A Hashtable rejects null keys and values, so
	 * putting a null UID or a null score into it throws NullPointerException.
	 */
	public Map<String, CustomProgramDrillScore> getScores() {
		if (scores == null)
			scores = new Hashtable<String, CustomProgramDrillScore>();
		return scores;
	}

	public void setScore(String drillUID,
			CustomProgramDrillScore customProgramDrillScore) {
		getScores().put(drillUID, customProgramDrillScore);
	}

	/**
	 * Any earlier score for the same UID is replaced and timestamped with the current
	 * System.currentTimeMillis().
	 */
	public void setScore(String drillUID, DrillResult drillResult,
			long drillScoringVersion) {
		getScores().put(
				drillUID,
				new CustomProgramDrillScore(drillResult, drillScoringVersion,
						System.currentTimeMillis()));
	}
}
