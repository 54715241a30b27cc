package unnamed

class ScheduleCoroutine(@JvmField val worker: wb2, completion: ou0?, @JvmField val kind: Byte) : p15(2, completion), v42 {

    @JvmField
    var resumed = false

    override fun e(p1: Any?, p2: Any?): Any? {
        return when (kind.toInt()) {
            0 -> r(p2 as ou0, p1 as wv0) as ScheduleCoroutine
            else -> r(p2 as ou0, p1 as wv0) as ScheduleCoroutine
        }.t(gh5.a)
    }

    override fun r(ou: ou0?, o: Any?): ou0 {
        return when (kind.toInt()) {
            0 -> ScheduleCoroutine(worker, ou, 0)
            else -> ScheduleCoroutine(worker, ou, 1)
        }
    }

    /**
     * resumed is set before calling c1 or d1, so when that call suspends, the next resume takes
     * the first branch and completes with gh5.a instead of calling the worker again.
     */
    override fun t(o: Any?): Any? {
        return when (kind.toInt()) {
            0 -> if (resumed) {
                b16.O(o)
                gh5.a
            } else {
                b16.O(o)
                resumed = true
                if (worker.c1(this) == xv0.COROUTINE_SUSPENDED) xv0.COROUTINE_SUSPENDED else gh5.a
            }
            else -> if (resumed) {
                b16.O(o)
                gh5.a
            } else {
                b16.O(o)
                resumed = true
                if (worker.d1(this) == xv0.COROUTINE_SUSPENDED) xv0.COROUTINE_SUSPENDED else gh5.a
            }
        }
    }
}
