package unnamed

import kotlin.jvm.internal.Ref

/**
 * kotlin.jvm.internal.Ref.ObjectRef (a local captured and changed by a lambda) under the name the
 * .kt files give it; `value` is its `element`.
 */
typealias ValueRef = Ref.ObjectRef<Any?>

var Ref.ObjectRef<Any?>.value: Any?
    get() = element
    set(value) {
        element = value
    }
