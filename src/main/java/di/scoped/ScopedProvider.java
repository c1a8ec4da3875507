package di.scoped;

import com.google.android.datatransport.runtime.dagger.Lazy;

import javax.inject.Provider;

/**
 * Creates its value at most once on first get() and then returns that same value.
 */
public final class ScopedProvider<T> implements Provider<T>, Lazy<T> {
  // Holds UNINITIALIZED until get() has stored the provider's result.
  public volatile Object instance = UNINITIALIZED;
  public volatile Provider<T> factory;

  public ScopedProvider(Provider<T> factory) {
    this.factory = factory;
  }

  @SuppressWarnings("unchecked") // cast only happens when result comes from the provider
  @Override
  public T get() {
    Object result = this.instance;
    // The sentinel is used instead of null, so a null result can be cached too.
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = this.instance;
        if (result == UNINITIALIZED) {
          result = factory.get();
          // If factory.get() re-entered this provider (the same thread already holds the lock),
          // the value it stored must be the same object.
          checkRecursiveResult(instance, result);
          this.instance = result;
          // The factory is released after success. If it throws, instance stays UNINITIALIZED and
          // a later get() retries.
          factory = null;
        }
      }
    }
    return (T) result;
  }

  /**
   * Throws if a recursive call already stored a different instance; otherwise returns the new
   * instance.
   */
  public static Object checkRecursiveResult(Object oldInstance, Object newInstance) {
    boolean calledGet = oldInstance != UNINITIALIZED;
    if (calledGet && oldInstance != newInstance) {
      throw new IllegalStateException(
          "Scoped provider was invoked recursively returning "
              + "different results: "
              + oldInstance
              + " & "
              + newInstance
              + ". This is likely due to a circular dependency.");
    }
    return newInstance;
  }

  public static final Object UNINITIALIZED = new Object();
}
