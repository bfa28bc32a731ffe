package androidx.lifecycle;

/** MutableLiveData under the name the dispatchers read it by: d() reads the value, j() sets it. */
public class r_2<T> extends MutableLiveData<T> {
    public T d() {
        return getValue();
    }

    public void j(T value) {
        setValue(value);
    }
}
