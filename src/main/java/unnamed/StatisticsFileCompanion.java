package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * StatisticsFile's companion as the serialization plugin generates it: serializer() returns the
 * generated StatisticsFileSerializer.
 */
public final class StatisticsFileCompanion {
    public final KSerializer serializer() {
        return StatisticsFileSerializer.INSTANCE;
    }
}
