// Stand-in for the Facebook SDK's InstrumentData.Type (see README "Stand-ins").
package unnamed;

public enum InstrumentType {
    Analysis,
    AnrReport,
    CrashReport,
    CrashShield,
    ThreadCheck
}
