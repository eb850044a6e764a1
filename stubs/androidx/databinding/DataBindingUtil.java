// Stand-in for androidx.databinding's runtime library (DataBindingUtil), which no registry serves,
// with only the members this app calls.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Inflates layouts and binds them through the app's mapper, androidx.databinding.DataBinderMapperImpl. */
public final class DataBindingUtil {
    private static final String APP_MAPPER = "androidx.databinding.DataBinderMapperImpl";
    private static volatile DataBinderMapper mapper;

    private DataBindingUtil() {
    }

    private static DataBinderMapper mapper() {
        DataBinderMapper result = mapper;
        if (result == null) {
            synchronized (DataBindingUtil.class) {
                result = mapper;
                if (result == null) {
                    try {
                        // Loaded by reflection on first use, so a missing mapper class fails here
                        // with IllegalStateException; the library instead creates
                        // DataBinderMapperImpl in a static initializer.
                        result = (DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance();
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Cannot create the app's binder mapper " + APP_MAPPER, e);
                    }
                    mapper = result;
                }
            }
        }
        return result;
    }

    /** Sets the activity's content to the layout and returns the binding of the added view(s). */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bindAdded(content, 0, layoutId);
    }

    /** Inflates the layout (optionally into parent) and returns its binding. */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent) {
        boolean attached = parent != null && attachToParent;
        int before = attached ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        return attached ? bindAdded(parent, before, layoutId) : bind(view, layoutId);
    }

    /** Binds the children of parent from index first on: one child directly, several as a merged layout. */
    private static <T extends ViewDataBinding> T bindAdded(ViewGroup parent, int first, int layoutId) {
        int added = parent.getChildCount() - first;
        if (added == 1) return bind(parent.getChildAt(first), layoutId);
        View[] views = new View[added];
        for (int i = 0; i < added; i++) views[i] = parent.getChildAt(first + i);
        @SuppressWarnings("unchecked")
        T binding = (T) mapper().getDataBinder(null, views, layoutId);
        return binding;
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(View view, int layoutId) {
        // Always passes null as the component, whereas the library passes its default component,
        // which setDefaultComponent can change.
        return (T) mapper().getDataBinder(null, view, layoutId);
    }
}
