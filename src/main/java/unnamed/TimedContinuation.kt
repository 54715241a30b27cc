/*
 * Runs one of three suspending actions chosen by kind. Each casts target to the type that branch
 * expects and hands it offset. Any kind other than 0 or 1 takes the last branch.
 */
package unnamed

public class TimedContinuation
public constructor(private val kind: Byte, private val target: Any, private val offset: Long) {
    public suspend fun invokeSuspend() {
        when (kind) {
            0.toByte() -> {
                (target as th).r.b(offset)
            }

            1.toByte() -> {
                val animatedFloat: di = target as di
                animatedFloat.a(rn3(offset), fj4.c)
            }

            else -> {
                val colorAnimation: di = (target as b75).M
                colorAnimation.a(rn3(offset), fj4.c)
            }
        }
    }
}
