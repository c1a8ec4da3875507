package di.scoped;

/**
 * A provider that injects the same value.
 */
public final class ConstantProvider<T> implements j9.a_2, c4.a_2<T> {
  /**
   * Every get() returns this same reference, even if it is null.
   */
  public final T instance;

  public ConstantProvider(T instance) {
    this.instance = instance;
  }

  @Override
  public T get() {
    return instance;
  }
}
