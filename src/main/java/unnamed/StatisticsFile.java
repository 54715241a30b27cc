/*
 * A serializable record of one statistics file: an installation id, a month, a count, a data
 * string and a checksum. One constructor takes the presence mask seen0 and checks it against the
 * serializer's descriptor. The other builds the record directly and rejects a null id. toKey joins
 * the id and month into a name, and equals, hashCode and toString cover all five fields.
 */
package unnamed;

public final class StatisticsFile {
	public final String installationId;
	public final int month;
	public final int count;
	public final String data;
	public final long checksum;
	public static final StatisticsFileCompanion Companion = new StatisticsFileCompanion();

	public StatisticsFile(int seen0, String installationId, int month, int count, String data, long checksum) {
		// All five low bits of seen0 must be set, since 31 is 0b11111. A mask of 15 lacks the bit
		// worth 16, so the missing-fields error is raised.
		if (31 != (seen0 & 31)) {
			IndexChecker.throwMissingFields(seen0, 31, StatisticsFileSerializer.INSTANCE.getDescriptor());
			// throw null ends this path even if the helper returns.
			throw null;
		}
		this.installationId = installationId;
		this.month = month;
		this.count = count;
		this.data = data;
		this.checksum = checksum;
	}

	public final String toKey() {
		String obj = this.installationId;
		obj.getClass();
		// The key is the id, a dash and the month, so id1 and 7 give "id1-7". A null id throws
		// NullPointerException first.
		String key = new StringBuilder(obj).append("-").append(this.month).toString();
		return key;
	}

	/** The file's name (toKey), as StatisticsSync calls it. */
	public final String key() {
		return toKey();
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof StatisticsFile)) {
			return false;
		}
		StatisticsFile statistic = (StatisticsFile) other;
		// Fields are compared in declaration order, and the comparison stops at the first
		// difference.
		if (!GraphRequestUtils.objectsEqual(this.installationId, statistic.installationId)) {
			return false;
		}
		if (this.month != statistic.month) {
			return false;
		}
		if (this.count != statistic.count) {
			return false;
		}
		if (!GraphRequestUtils.objectsEqual(this.data, statistic.data)) {
			return false;
		}
		return this.checksum == statistic.checksum;
	}

	@Override
	public final int hashCode() {
		// Combines the id, month, count and data with multiplier 31, then adds the checksum's
		// Long.hashCode, so it covers the same fields as equals.
		return Long.hashCode(this.checksum) + HashCombiner.combineString(HashCombiner.combineInt(this.count, HashCombiner.combineInt(this.month, this.installationId.hashCode() * 31, 31), 31), 31, this.data);
	}

	@Override
	public final String toString() {
		StringBuilder append = new StringBuilder("StatisticsFile(installationId=").append(this.installationId).append(", month=").append(this.month).append(", count=").append(this.count).append(", data=").append(this.data).append(", checksum=");
		String sb = Helpers.appendLong(this.checksum, ")", append);
		return sb;
	}

	public StatisticsFile(int month, int count, long checksum, String installationId, String data) {
		// This constructor checks the id for null, unlike the masked one; data is stored without a
		// check.
		installationId.getClass();
		this.installationId = installationId;
		this.month = month;
		this.count = count;
		this.data = data;
		this.checksum = checksum;
	}
}
