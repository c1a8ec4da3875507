// Stand-in under the shrunk name R8 gave androidx.lifecycle.MutableLiveData (s_2), not the real library: the real
// MutableLiveData with j, the shrunk name of postValue.
package androidx.lifecycle;

public class s_2<T> extends MutableLiveData<T> {
    public void j(T value) {
        postValue(value);
    }
}
