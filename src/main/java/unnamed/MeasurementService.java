/*
 * Binder interface for a measurement service. It logs events with parameter bundles, sets a user
 * id and conditional user properties, and reads user properties and their limit. It also returns
 * the current screen, app and instance identifiers.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;
import java.util.Map;

public interface MeasurementService extends IInterface {
   long getTimestamp();

   void logEvent(String origin, String name, Bundle params);

   void logEventWithOrigin(String origin, String name, Bundle params);

   void setUserId(String value);

   void setConditionalUserProperty(Bundle properties);

   List getUserProperties(String origin, String name);

   Map getUserPropertiesMap(String origin, String name, boolean includeInternal);

   void resetSessionId(String value);

   int getMaxUserProperties(String origin);

   String getCurrentScreenClass();

   String getCurrentScreenName();

   String getGmpAppId();

   String getAppInstanceId();
}
