package androidx.lifecycle;

/** STAND-IN for androidx.lifecycle.MutableLiveData (see LiveData): setValue is public. */
public class MutableLiveData extends LiveData {
    @Override
    public void setValue(Object value) {
        super.setValue(value);
    }
}
