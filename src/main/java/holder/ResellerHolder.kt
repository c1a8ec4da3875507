/*
 * A mutable box with one nullable field, exposed to Java as a plain field through JvmField.
 */
package holder

/**
 * Carries the reseller profile read when a recharge dialog opens to its confirm listener.
 */
class ResellerHolder<T> {
    @JvmField
    var profile: T? = null
}
