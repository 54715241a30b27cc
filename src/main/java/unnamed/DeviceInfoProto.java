/*
 * A protobuf-lite message describing the device and app install: memory, cores, screen, SDK level,
 * build identity and IDs. Each static helper writes one field and ORs that field's bit into
 * bitField0_. Several helpers read their value directly from android.os.Build instead of taking a
 * parameter. invokeMethod serves the runtime's numbered requests from the default instance created
 * in the static block.
 */
package unnamed;

import android.os.Build;

public final class DeviceInfoProto extends GeneratedMessageLite {
    private static final DeviceInfoProto DEFAULT_INSTANCE;
    /**
     * Field bits: appId 1, sessionId 2, installId 4, cores 8, totalMemory 16, availableMemory 32,
     * rooted 64, orientation 128, screenWidth 256, buildTime 512, brand 1024, model 2048,
     * manufacturer 4096, fingerprint 8192, sdkLevel 16384.
     */
    private int bitField0_;
    private long availableMemory_;
    private long totalMemory_;
    private String brand_ = "";
    private long buildTime_;
    private int cores_;
    private String fingerprint_ = "";
    private String installId_ = "";
    private int orientation_;
    private boolean rooted_;
    private int screenWidth_;
    private int sdkLevel_;
    private String appId_ = "";
    private String sessionId_ = "";
    private String model_ = "";
    private String manufacturer_ = "";

    static {
        DeviceInfoProto deviceInfoProto = new DeviceInfoProto();
        DEFAULT_INSTANCE = deviceInfoProto;
        GeneratedMessageLite.registerDefaultInstance(DeviceInfoProto.class, deviceInfoProto);
    }

    public static void clearAppId(DeviceInfoProto deviceInfoProto) {
        // Sets bit 1 while emptying the value, so appId stays marked as present with an empty
        // string.
        deviceInfoProto.bitField0_ |= 1;
        deviceInfoProto.appId_ = "";
    }

    public static void clearRooted(DeviceInfoProto deviceInfoProto) {
        // In the same way, rooted stays marked as present, holding false.
        deviceInfoProto.bitField0_ |= 64;
        deviceInfoProto.rooted_ = false;
    }

    public static void setAvailableMemory(DeviceInfoProto deviceInfoProto, long j) {
        deviceInfoProto.bitField0_ |= 32;
        deviceInfoProto.availableMemory_ = j;
    }

    public static void setTotalMemory(DeviceInfoProto deviceInfoProto, long j) {
        deviceInfoProto.bitField0_ |= 16;
        deviceInfoProto.totalMemory_ = j;
    }

    public static void setBrand(DeviceInfoProto deviceInfoProto) {
        String str = Build.BRAND;
        // Null check on Build.BRAND: a null value throws before the bit is set. The model,
        // manufacturer and fingerprint helpers do the same with their Build fields.
        str.getClass();
        deviceInfoProto.bitField0_ |= 1024;
        deviceInfoProto.brand_ = str;
    }

    public static void setBuildTime(DeviceInfoProto deviceInfoProto) {
        deviceInfoProto.bitField0_ |= 512;
        // Always writes this fixed value; the helper takes no time argument.
        deviceInfoProto.buildTime_ = 926300087L;
    }

    public static void setCores(DeviceInfoProto deviceInfoProto, int i) {
        deviceInfoProto.bitField0_ |= 8;
        deviceInfoProto.cores_ = i;
    }

    public static void setFingerprint(DeviceInfoProto deviceInfoProto) {
        String str = Build.FINGERPRINT;
        str.getClass();
        deviceInfoProto.bitField0_ |= 8192;
        deviceInfoProto.fingerprint_ = str;
    }

    public static void setInstallId(DeviceInfoProto deviceInfoProto, String str) {
        // A null install id throws here, before any state changes.
        str.getClass();
        deviceInfoProto.bitField0_ |= 4;
        deviceInfoProto.installId_ = str;
    }

    public static void setManufacturer(DeviceInfoProto deviceInfoProto) {
        String str = Build.MANUFACTURER;
        str.getClass();
        deviceInfoProto.bitField0_ |= 4096;
        deviceInfoProto.manufacturer_ = str;
    }

    public static void setModel(DeviceInfoProto deviceInfoProto) {
        String str = Build.MODEL;
        str.getClass();
        deviceInfoProto.bitField0_ |= 2048;
        deviceInfoProto.model_ = str;
    }

    public static void setOrientation(DeviceInfoProto deviceInfoProto, int i) {
        deviceInfoProto.bitField0_ |= 128;
        deviceInfoProto.orientation_ = i;
    }

    public static void setScreenWidth(DeviceInfoProto deviceInfoProto, int i) {
        deviceInfoProto.bitField0_ |= 256;
        deviceInfoProto.screenWidth_ = i;
    }

    public static void setSdkLevel(DeviceInfoProto deviceInfoProto, int i) {
        deviceInfoProto.bitField0_ |= 16384;
        deviceInfoProto.sdkLevel_ = i;
    }

    public static void setSessionId(DeviceInfoProto deviceInfoProto, String str) {
        deviceInfoProto.bitField0_ |= 2;
        deviceInfoProto.sessionId_ = str;
    }

    public static DeviceInfoBuilder newBuilder() {
        return (DeviceInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object invokeMethod(int i) {
        // Codes are one-based: 1 returns the byte 1, 3 the message info, 4 a new message, 5 a
        // builder and 6 the default instance. Code 2 and any unknown code throw.
        int i2 = i - 1;
        switch (i2) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""});
            case 3:
                return new DeviceInfoProto();
            case 4:
                return new DeviceInfoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
