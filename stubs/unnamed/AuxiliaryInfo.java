package unnamed;

/** STAND-IN: one of the SDK's protobuf-lite messages a ProtoRequest or EntryMessage carries (no fields are read). */
public final class AuxiliaryInfo {
}
