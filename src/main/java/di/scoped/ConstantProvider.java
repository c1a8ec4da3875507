/*
 * Wraps one value so it can be supplied wherever a Provider or Lazy is expected; get returns that
 * same reference on every call.
 */
package di.scoped;

import com.google.android.datatransport.runtime.dagger.Lazy;

import javax.inject.Provider;

/**
 * A provider that injects the same value.
 */
public final class ConstantProvider<T> implements Provider<T>, Lazy<T> {
  public final T instance;

  public ConstantProvider(T instance) {
    this.instance = instance;
  }

  @Override
  public T get() {
    return instance;
  }
}
