/*
 * A final CancellationException subtype whose single constructor takes only the message.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancelledException extends CancellationException {
	public CancelledException(String message) {
		super(message);
	}
}
