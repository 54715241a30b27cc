/*
 * Converts APIUser objects to and from any kotlinx.serialization format through one static
 * descriptor of 14 named elements. Its index order, with uid at 0 and arcadeModeSchoolLeaderboards
 * at 13, is shared by childSerializers, deserialize and serialize. Deserialize accepts elements in
 * whatever order the decoder reports them, sets bit 1 << index in a mask for each one read, and
 * hands the mask plus all values to the APIUser constructor. Serialize writes elements in
 * ascending index order between beginStructure and endStructure. It always emits uid and secret,
 * and skips the others when they hold null or false and the encoder does not ask for defaults.
 */
package unnamed;

import com.zalberio.completetrainerapps.api.data.APIUser;

import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Implements GeneratedSerializer so the runtime can get the per-element serializers from
 * childSerializers as well as the descriptor.
 */
public final class APIUserSerializer implements GeneratedSerializer {
    /**
     * Shared instance set in the static block; all state is static and every method works on
     * locals, so one instance serves every call.
     */
    public static final APIUserSerializer INSTANCE;
    /**
     * Built once in the static block and returned by getDescriptor; serialize and deserialize also
     * read it directly.
     */
    private static final SerialDescriptor descriptor;

    static {
        // The instance is created before the descriptor because the descriptor constructor takes
        // the serializer as an argument.
        APIUserSerializer apiUserSerializer = new APIUserSerializer();
        INSTANCE = apiUserSerializer;
        // The count 14 must equal the number of addElement calls below, the length of the
        // childSerializers array and the case range 0 to 13 in deserialize, so adding a field
        // means changing all four.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zalberio.completetrainerapps.api.data.APIUser", apiUserSerializer, 14);
        // The second argument is isOptional: only uid here and secret at index 2 pass false, and
        // the other twelve elements are declared optional, matching serialize, which may omit
        // them.
        serialDescriptor.addElement("uid", false);
        serialDescriptor.addElement("name", true);
        serialDescriptor.addElement("secret", false);
        serialDescriptor.addElement("email", true);
        serialDescriptor.addElement("signedInVia", true);
        serialDescriptor.addElement("avatarUrl", true);
        serialDescriptor.addElement("leaderboardsEnabled", true);
        serialDescriptor.addElement("licenseData", true);
        serialDescriptor.addElement("schoolUid", true);
        serialDescriptor.addElement("schoolName", true);
        serialDescriptor.addElement("homeCustomization", true);
        serialDescriptor.addElement("easyModeSchoolLeaderboards", true);
        serialDescriptor.addElement("classicModeSchoolLeaderboards", true);
        serialDescriptor.addElement("arcadeModeSchoolLeaderboards", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Array order must match the element indices. Index 0 is IntSerializer for uid and index 2
        // the plain StringSerializer for the non-null secret. Indices 6, 11, 12 and 13 share one
        // BooleanSerializer, and every other string element gets a nullable wrapper of the same
        // StringSerializer.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer nameSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer emailSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer signedInViaSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer avatarUrlSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer licenseDataSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer schoolUidSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer schoolNameSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer homeCustomizationSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        return new KSerializer[]{IntSerializer.INSTANCE, nameSerializer, stringSerializer, emailSerializer, signedInViaSerializer, avatarUrlSerializer, booleanSerializer, licenseDataSerializer, schoolUidSerializer, schoolNameSerializer, homeCustomizationSerializer, booleanSerializer, booleanSerializer, booleanSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Decoding must run between beginStructure and endStructure on the same descriptor. The
        // locals start at null, 0 or false, and that is what reaches the constructor for any
        // element the input lacks.
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        String schoolName = null;
        String homeCustomization = null;
        String name = null;
        String secret = null;
        String email = null;
        String signedInVia = null;
        String avatarUrl = null;
        String licenseData = null;
        String schoolUid = null;
        // Bit i records that element i was read. For example, input holding only uid and email
        // gives 1 | 8 = 9, and input holding all fourteen gives 16383 (2^14 - 1).
        int seenFields = 0;
        int uid = 0;
        boolean leaderboardsEnabled = false;
        boolean easyModeSchoolLeaderboards = false;
        boolean classicModeSchoolLeaderboards = false;
        boolean arcadeModeSchoolLeaderboards = false;
        boolean reading = true;
        while (reading) {
            // decodeElementIndex returns -1 (CompositeDecoder.DECODE_DONE) once no elements
            // remain. A repeated element overwrites the earlier value and sets the same bit again.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    uid = compositeDecoder.decodeIntElement(serialDescriptor, 0);
                    seenFields |= 1;
                    break;
                case 1:
                    // Nullable string elements go through decodeNullableSerializableElement, so an
                    // explicit null in the input is stored as null and still sets the bit.
                    name = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, name);
                    seenFields |= 2;
                    break;
                case 2:
                    // secret uses the non-null string decoder, matching its plain StringSerializer
                    // in childSerializers.
                    secret = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                    seenFields |= 4;
                    break;
                case 3:
                    email = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, email);
                    seenFields |= 8;
                    break;
                case 4:
                    signedInVia = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, signedInVia);
                    seenFields |= 16;
                    break;
                case 5:
                    avatarUrl = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, avatarUrl);
                    seenFields |= 32;
                    break;
                case 6:
                    leaderboardsEnabled = compositeDecoder.decodeBooleanElement(serialDescriptor, 6);
                    seenFields |= 64;
                    break;
                case 7:
                    licenseData = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, licenseData);
                    seenFields |= 128;
                    break;
                case 8:
                    schoolUid = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, schoolUid);
                    seenFields |= 256;
                    break;
                case 9:
                    schoolName = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, schoolName);
                    seenFields |= 512;
                    break;
                case 10:
                    homeCustomization = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 10, StringSerializer.INSTANCE, homeCustomization);
                    seenFields |= 1024;
                    break;
                case 11:
                    easyModeSchoolLeaderboards = compositeDecoder.decodeBooleanElement(serialDescriptor, 11);
                    seenFields |= 2048;
                    break;
                case 12:
                    classicModeSchoolLeaderboards = compositeDecoder.decodeBooleanElement(serialDescriptor, 12);
                    seenFields |= 4096;
                    break;
                case 13:
                    arcadeModeSchoolLeaderboards = compositeDecoder.decodeBooleanElement(serialDescriptor, 13);
                    seenFields |= 8192;
                    break;
                // Any index outside 0 to 13 other than -1 is rejected with UnknownFieldException
                // rather than skipped.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The mask is passed first and the values follow in element index order, 0 to 13.
        return new APIUser(seenFields, uid, name, secret, email, signedInVia, avatarUrl, leaderboardsEnabled, licenseData, schoolUid, schoolName, homeCustomization, easyModeSchoolLeaderboards, classicModeSchoolLeaderboards, arcadeModeSchoolLeaderboards);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // Returns the same static instance that serialize and deserialize use, so every format
        // sees identical element names and indices.
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The cast throws ClassCastException for any object that is not an APIUser.
        APIUser apiUser = (APIUser) obj;
        boolean arcadeModeSchoolLeaderboards = apiUser.arcadeModeSchoolLeaderboards;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        int uid = apiUser.uid;
        boolean classicModeSchoolLeaderboards = apiUser.classicModeSchoolLeaderboards;
        boolean easyModeSchoolLeaderboards = apiUser.easyModeSchoolLeaderboards;
        String homeCustomization = apiUser.homeCustomization;
        String schoolName = apiUser.schoolName;
        String schoolUid = apiUser.schoolUid;
        String licenseData = apiUser.licenseData;
        boolean leaderboardsEnabled = apiUser.leaderboardsEnabled;
        String avatarUrl = apiUser.avatarUrl;
        String signedInVia = apiUser.signedInVia;
        String email = apiUser.email;
        String name = apiUser.name;
        // uid and secret are always written. Each optional field is written only when
        // shouldEncodeElementDefault is true or the value differs from null or false, so a null string or a
        // false boolean is otherwise left out.
        compositeEncoder.encodeIntElement(descriptor, 0, uid);
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || name != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, name);
        }
        // Written at index position 2, between name and email, so the output keeps ascending index
        // order.
        compositeEncoder.encodeStringElement(descriptor, 2, apiUser.secret);
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || email != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, email);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || signedInVia != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, signedInVia);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || avatarUrl != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, avatarUrl);
        }
        // For the boolean elements at 6, 11, 12 and 13 the value itself is the test, so true is
        // always written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || leaderboardsEnabled) {
            compositeEncoder.encodeBooleanElement(descriptor, 6, leaderboardsEnabled);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || licenseData != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, licenseData);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || schoolUid != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, schoolUid);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || schoolName != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, schoolName);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || homeCustomization != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, homeCustomization);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) || easyModeSchoolLeaderboards) {
            compositeEncoder.encodeBooleanElement(descriptor, 11, easyModeSchoolLeaderboards);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 12) || classicModeSchoolLeaderboards) {
            compositeEncoder.encodeBooleanElement(descriptor, 12, classicModeSchoolLeaderboards);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 13) || arcadeModeSchoolLeaderboards) {
            compositeEncoder.encodeBooleanElement(descriptor, 13, arcadeModeSchoolLeaderboards);
        }
        // Closes the object opened by beginStructure; no finally wraps the writes, so it runs only
        // if every element write succeeded.
        compositeEncoder.endStructure(descriptor);
    }
}
