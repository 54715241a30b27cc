// Stand-in for the Facebook SDK's InstrumentData (see README "Stand-ins"): a report the SDK would
// keep for upload; the stand-in keeps nothing (SdkSettings turns the reports off).
package unnamed;

import org.json.JSONArray;

public final class InstrumentData {
    public InstrumentType type;
    public Long timestamp;
    public JSONArray featureNames;
    public String filename;

    public void save() {
    }
}
