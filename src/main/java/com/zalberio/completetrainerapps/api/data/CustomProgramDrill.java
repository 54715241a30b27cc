package com.zalberio.completetrainerapps.api.data;

import drill.CustomDrill;

public class CustomProgramDrill {
	private String uid;
	private long version, scoringVersion;
	/**
	 * Transient, so only customDrillString is kept when stored; getCustomDrill rebuilds the object
	 * on demand.
	 */
	private transient CustomDrill customDrill;
	private String customDrillString;

	/**
	 * A null or empty string yields a blank CustomDrill, cached until the string is replaced.
	 */
	public CustomDrill getCustomDrill() {
		if (customDrill == null) {
			if (customDrillString != null && !customDrillString.isEmpty())
				customDrill = new CustomDrill(customDrillString);
			else
				customDrill = new CustomDrill();
		}
		return customDrill;
	}

	public long getScoringVersion() {
		return scoringVersion;
	}

	public String getUID() {
		return uid;
	}

	public long getVersion() {
		return version;
	}

	public void setCustomDrillString(String customDrillString) {
		// Drops the cached drill so the next getCustomDrill parses the new string.
		if (this.customDrill != null)
			this.customDrill = null;
		this.customDrillString = customDrillString;
	}

	public void setScoringVersion() {
		scoringVersion = version;
	}

	public void setScoringVersion(long scoringVersion) {
		this.scoringVersion = scoringVersion;
	}

	public void setUID(String uid) {
		this.uid = uid;
	}

	public void setVersion() {
		version = System.currentTimeMillis();
	}

	public void setVersion(long version) {
		this.version = version;
	}
}
