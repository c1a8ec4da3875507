/*
 * Copies collections into arrays and also serves as a Gson ObjectConstructor whose construct()
 * yields a new ConcurrentSkipListMap. The copy loops treat size() as an estimate and let the
 * iterator decide the final length, so a collection that shrinks or grows during the copy still
 * gives a full, exact result. The h2_2 method a() returns u9_2.p.a().a().
 */
package app.collections

import g5.u9_2
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import l5.h2_2
import l5.i2_2
import l5.j2_2
import java.util.concurrent.ConcurrentSkipListMap
import kotlin.coroutines.Continuation

class CollectionArrays() : ObjectConstructor<Any>, h2_2 {

    constructor(owner: ConstructorConstructor) : this()

    override fun a(): Any? {
        val instance: i2_2 = j2_2.b
        return u9_2.p.a().a()
    }

    /**
     * A fresh empty map on each call; with no comparator, its keys must be mutually Comparable.
     */
    override fun construct(): Any = ConcurrentSkipListMap<Any, Any>()

    companion object {

        @JvmField
        val EMPTY_CONTINUATIONS: Array<Continuation<Any?>> = emptyArray()
        @JvmField
        val INSTANCE = CollectionArrays()
        @JvmField
        val EMPTY_OBJECT_ARRAY: Array<Any?> = emptyArray()

        @JvmStatic
        fun toObjectArray(collection: Collection<*>): Array<Any?> {
            val size = collection.size
            if (size == 0) return EMPTY_OBJECT_ARRAY
            val it = collection.iterator()
            // A collection that emptied after size() was read also gets the shared empty array.
            if (!it.hasNext()) return EMPTY_OBJECT_ARRAY
            var result = arrayOfNulls<Any?>(size)
            var i = 0
            while (true) {
                result[i++] = it.next()
                if (i >= result.size) {
                    if (!it.hasNext()) return result
                    // Grow by half; on overflow fall back to the largest allowed size.
                    val newSize = ((i * 3 + 1) ushr 1).takeIf { it > i } ?: run {
                        if (i >= Int.MAX_VALUE - 2)
                            throw OutOfMemoryError()
                        Int.MAX_VALUE - 2
                    }
                    // Growth by half, rounded up: at i = 10 the new size is (31 ushr 1) = 15; i =
                    // 1 grows to 2.
                    result = result.copyOf(newSize)
                } else if (!it.hasNext()) {
                    // The iterator ran out before size() was reached, so the array is trimmed to
                    // the i elements actually read.
                    return result.copyOf(i)
                }
            }
        }

        @JvmStatic
        fun toTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size = collection.size
            if (size == 0) {
                // An empty source still writes a null at index 0 of a non-empty caller array,
                // marking the end as Collection.toArray(T[]) does.
                if (array.isNotEmpty()) array[0] = null
                return array
            }
            val it = collection.iterator()
            if (!it.hasNext()) {
                if (array.isNotEmpty()) array[0] = null
                return array
            }
            // The caller's array is filled in place when it fits; otherwise a new array of the
            // same component type is built by reflection.
            var result: Array<Any?> = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            var i = 0
            while (true) {
                result[i++] = it.next()
                if (i >= result.size) {
                    if (!it.hasNext()) return result
                    val newSize = ((i * 3 + 1) ushr 1).takeIf { it > i } ?: run {
                        if (i >= Int.MAX_VALUE - 2)
                            throw OutOfMemoryError()
                        Int.MAX_VALUE - 2
                    }
                    result = result.copyOf(newSize)
                } else if (!it.hasNext()) {
                    // In the caller's own array, the slot after the last element is set to null
                    // instead of trimming.
                    if (result === array) {
                        array[i] = null
                        return array
                    } else
                        return result.copyOf(i)
                }
            }
        }
    }
}
