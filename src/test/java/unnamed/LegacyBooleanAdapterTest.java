package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import org.junit.Test;

/**
 * LegacyBooleanAdapter on the real kotlinx.serialization JSON: a stored flag reads as true/false or
 * as the legacy numbers 0 and 1; any other number and a quoted value are rejected; it writes a real
 * boolean.
 */
public class LegacyBooleanAdapterTest {

  @Test
  public void readsBooleansAndTheLegacyNumbersOnly() {
    Json json = Json.Default;
    assertEquals(Boolean.TRUE, json.decodeFromString(LegacyBooleanAdapter.INSTANCE, "true"));
    assertEquals(Boolean.TRUE, json.decodeFromString(LegacyBooleanAdapter.INSTANCE, "1"));
    assertEquals(Boolean.FALSE, json.decodeFromString(LegacyBooleanAdapter.INSTANCE, "0"));
    assertThrows(SerializationException.class, () -> json.decodeFromString(LegacyBooleanAdapter.INSTANCE, "2"));
    assertThrows(SerializationException.class, () -> json.decodeFromString(LegacyBooleanAdapter.INSTANCE, "\"1\""));
    assertEquals("false", json.encodeToString(LegacyBooleanAdapter.INSTANCE, Boolean.FALSE));
  }
}
