// Stand-in for androidx.databinding's runtime library (MergedDataBinderMapper), which no registry
// serves, with only the members this app calls.
package androidx.databinding;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/** Asks several mappers in turn; the first non-null binding wins. */
public class MergedDataBinderMapper extends DataBinderMapper {
    private final List<DataBinderMapper> mappers = new CopyOnWriteArrayList<>();
    private final Set<Class<? extends DataBinderMapper>> added = new HashSet<>();

    /** Adds the mapper and, recursively, its dependencies; each mapper class is added only once. */
    public void addMapper(DataBinderMapper mapper) {
        synchronized (added) {
            if (!added.add(mapper.getClass())) return;
        }
        mappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addMapper(dependency);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) return binding;
        }
        // Returns null at once. The library first loads any feature mappers registered by class
        // name and, if it added one, asks again.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (binding != null) return binding;
        }
        return null;
    }
}
