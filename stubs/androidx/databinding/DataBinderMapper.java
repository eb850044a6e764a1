// Stand-in for androidx.databinding's runtime library (DataBinderMapper), which no registry serves,
// with only the members this app calls.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Maps a layout id and its inflated view(s) to the binding class for that layout. */
public abstract class DataBinderMapper {
    /** Returns the binding for a layout with a single root view, or null if the layout isn't known here. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** Returns the binding for a (merge) layout with several root views, or null if not known here. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** Mappers of the libraries this one depends on; none by default. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
