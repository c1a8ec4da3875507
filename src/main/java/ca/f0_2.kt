/*
 * Holds a lazily created ring of tasks and a packed use counter for a coroutine dispatcher. e0
 * appends a task and doubles the array when the tail catches the head, while h0 takes the head
 * task and runs it, returning false if none is queued. f0 and c0 add and subtract weighted uses in
 * p, and c0 calls shutdown once p falls to zero or below, if a plain use ever set q.
 */
package ca

import kotlinx.coroutines.CoroutineDispatcher

abstract class f0_2 : CoroutineDispatcher() {

    var r: ha.a_2<b0_2<*>>? = null

    var q: Boolean = false

    var p: Long = 0L

    fun e0(task: b0_2<*>) {
        var queue = r
        if (queue == null) {
            queue = ha.a_2()
            r = queue
        }
        val elements = queue.a
        val tail = queue.c
        elements[tail] = task
        // Masking wraps the tail and assumes a power-of-two length; for example, size 16 and tail
        // 15 give next 0.
        val next = (elements.size - 1) and (tail + 1)
        queue.c = next
        val head = queue.b
        // Ring is full: double the array and lay the elements out from index 0
        if (next == head) {
            val size = elements.size
            val grown = arrayOfNulls<Any>(size shl 1)
            elements.copyInto(grown, startIndex = head)
            val current = queue.a
            val currentHead = queue.b
            // Puts the wrapped part, indices 0 until head, after the old head-to-end part to keep
            // the order. For example, with size 4 and head 2, old slots 2 and 3 go to 0 and 1, and
            // old slots 0 and 1 go to 2 and 3.
            current.copyInto(grown, destinationOffset = current.size - currentHead, endIndex = currentHead)
            queue.a = grown
            queue.b = 0
            queue.c = size
        }
    }

    fun h0(): Boolean {
        val queue = r ?: return false
        val head = queue.b
        var task: b0_2<*>? = null
        if (head != queue.c) {
            val elements = queue.a
            val first = elements[head]
            elements[head] = null
            queue.b = (head + 1) and (elements.size - 1)
            task = first as b0_2<*>
        }
        if (task == null) return false
        task.run()
        return true
    }

    fun f0(unconfined: Boolean) {
        p += d0(unconfined)
        if (!unconfined) q = true
    }

    fun c0(unconfined: Boolean) {
        p -= d0(unconfined)
        if (p > 0) return
        if (q) shutdown()
    }

    // Unconfined uses are counted in the upper 32 bits
    fun d0(unconfined: Boolean): Long = if (unconfined) 1L shl 32 else 1L

    open fun shutdown() {}

    /**
     * A single unconfined use already adds 1 shl 32, so this is true only when at least one is
     * counted.
     */
    fun g0(): Boolean = p >= d0(true)
}
