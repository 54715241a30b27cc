/*
 * A ResourceBase whose lastTick starts at 2147483647 and is set to zero by reset; DEFAULT_TOKEN is
 * one KindedFactory shared by the class.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class TickTimer extends ResourceBase
{
    public static final KindedFactory DEFAULT_TOKEN;
    public final AtomicLong lastTick;
    
    public TickTimer() {
        this.lastTick = new AtomicLong(2147483647L);
    }
    
    @Override
    public final void reset() {
        this.lastTick.set(0L);
    }
    
    static {
        DEFAULT_TOKEN = new KindedFactory((byte)2);
    }
}
