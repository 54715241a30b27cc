package com.zalberio.completetrainerapps.api.data;

import unnamed.CustomDrill;

public class CustomProgramDrill {
	public String uid;
	public long version, scoringVersion;
	/** Set while a screen writes the drill's options into it (the options screen). */
	public boolean updating;
	/**
	 * Transient, so only customDrillString is kept when stored; getCustomDrill rebuilds the object
	 * on demand.
	 */
	private transient CustomDrill customDrill;
	private String customDrillString;

	public CustomProgramDrill() {
	}

	/** A drill of a program as the newest version makes one: its versions, UID and drill string. */
	public CustomProgramDrill(long version, long scoringVersion, String uid, String customDrillString) {
		this.version = version;
		this.scoringVersion = scoringVersion;
		this.uid = uid;
		this.customDrillString = customDrillString;
	}

	/** A copy with the same versions, UID and drill string (the drill object is parsed again). */
	public CustomProgramDrill copy() {
		return new CustomProgramDrill(version, scoringVersion, uid, customDrillString);
	}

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

	/** The drill's settings as stored (CustomDrill's serialized form). */
	public String getCustomDrillString() {
		return customDrillString;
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
