// Stand-in for kotlinx.coroutines.DispatchedTask (internal to kotlinx.coroutines, so Kotlin code
// can't name it), not the real library: a task the event loop's queue holds and runs.
package ca;

public abstract class b0_2<T> implements Runnable {
}
