/*
 * Enumerates CPU architectures and maps four Android ABI names to them. A lookup in abiByName for
 * any other name returns null.
 */
package unnamed;

import java.util.HashMap;

public enum CpuArchitecture {
    X86_32,
    X86_64,
    ARM_UNKNOWN,
    PPC,
    PPC64,
    ARMV6,
    ARMV7,
    UNKNOWN,
    ARMV7S,
    ARM64;

    public static final HashMap abiByName = new HashMap<String, CpuArchitecture>(4);
    static {
        abiByName.put("armeabi-v7a", CpuArchitecture.ARMV7);
        abiByName.put("armeabi", CpuArchitecture.ARMV6);
        abiByName.put("arm64-v8a", CpuArchitecture.ARM64);
        abiByName.put("x86", CpuArchitecture.X86_32);
    }
}
