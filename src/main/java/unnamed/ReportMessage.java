/*
 * A generated-message class with a name, flags and a timestamp. Its one default instance is
 * registered with the base class at load, and dynamicMethod answers the base's numbered requests.
 */
package unnamed;

public final class ReportMessage extends GeneratedMessageBase {

	public static ReportMessage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public final long getTimestamp() {
		return timestamp;
	}

	public final String getName() {
		return name;
	}

	@Override
	public final Object dynamicMethod(int arg) {
		Object next = null;
		// arg is shifted down by one: arg 3 builds schema info, 4 a new empty message, 5 a
		// supplier of the default, 6 the default itself and 7 a created default. Any other value
		// returns null.
		switch (arg - 1) {
			case 2:
				next = new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
				break;
			case 3:
				next = new ReportMessage();
				break;
			case 4:
				next = new DefaultInstanceSupplier(DEFAULT_INSTANCE);
				break;
			case 5:
				next = DEFAULT_INSTANCE;
				break;
			case 6:
				next = GeneratedMessageBase.createDefaultInstance(ReportMessage.class);
		}
		return next;
	}

	private String name = "";
	private static final ReportMessage DEFAULT_INSTANCE;
	private int flags;
	private long timestamp;

	static {
		// The default instance must exist before it is registered and before dynamicMethod returns
		// it.
		DEFAULT_INSTANCE = new ReportMessage();
		GeneratedMessageBase.registerDefaultInstance(ReportMessage.class, DEFAULT_INSTANCE);
	}
}
