package unnamed;

/**
 * Holds one config message; constructing it first runs the static initializer.
 */
public final class ConfigHolder {
	public final GeneratedMessageBase config;

	static {
		// Touches the referenced classes so they are initialized.
		SeekOptions seekOptions = SeekOptions.instance;
		int value = ConfigDefaults.value;
	}

	public ConfigHolder(
			GeneratedMessageBase config
	) {
		super();
		this.config = config;
	}
}
