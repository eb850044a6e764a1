// Stand-in for androidx.databinding's runtime library (ViewDataBinding), which no registry serves,
// with only the members this app calls.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.CopyOnWriteArrayList;

/** Base of the binding classes: holds the root view, the observed LiveData slots and the rebind scheduling. */
public abstract class ViewDataBinding implements Observable {
    private static final String LAYOUT_TAG = "layout/";
    private static final String BINDING_TAG = "binding_";

    private final View root;
    private final LiveData<?>[] observed;
    private final Observer<?>[] observers;
    private final CopyOnWriteArrayList<OnPropertyChangedCallback> callbacks = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable rebind = this::runScheduledRebind;
    private boolean rebindPending;
    private boolean executing;

    /** bindingComponent is accepted for the generated constructors' sake; this app never sets one. */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.observed = new LiveData<?>[localFieldCount];
        this.observers = new Observer<?>[localFieldCount];
    }

    public View getRoot() {
        return root;
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /**
     * Collects the views of a layout into slots: the root by its "layout/name_n" tag, tagged views by
     * "binding_n", and untagged views whose id is a key of viewsWithIds (may be null) by that value.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        collect(root, true, bindings, viewsWithIds);
        return bindings;
    }

    private static void collect(View view, boolean isRoot, Object[] bindings, SparseIntArray viewsWithIds) {
        Object tagObj = view.getTag();
        String tag = tagObj instanceof String ? (String) tagObj : null;
        if (tag != null && tag.startsWith(LAYOUT_TAG)) {
            // Any other view carrying a layout tag is the root of an included layout, bound on its own.
            if (!isRoot) return;
            int underscore = tag.lastIndexOf('_');
            // A root tag with no underscore fills slot 0 here, and a non-numeric suffix throws;
            // the library leaves such a root unbound.
            put(bindings, underscore < 0 ? 0 : parseIndex(tag.substring(underscore + 1), tag), view);
        } else if (tag != null && tag.startsWith(BINDING_TAG)) {
            put(bindings, parseIndex(tag.substring(BINDING_TAG.length()), tag), view);
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0) put(bindings, index, view);
        }
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), false, bindings, viewsWithIds);
            }
        }
    }

    private static int parseIndex(String digits, String tag) {
        try {
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Malformed binding tag: " + tag, e);
        }
    }

    private static void put(Object[] bindings, int index, View view) {
        if (index < 0 || index >= bindings.length) {
            throw new IllegalStateException("Binding slot " + index + " out of range 0.." + (bindings.length - 1) + " for " + view);
        }
        if (bindings[index] == null) bindings[index] = view;
    }

    /** Schedules one executePendingBindings on the main thread; further requests before it runs are merged. */
    protected void requestRebind() {
        synchronized (this) {
            if (rebindPending) return;
            rebindPending = true;
        }
        // Always posts to a main-thread Handler. The library schedules the rebind on the next
        // Choreographer frame and skips it while a set lifecycle owner is not started.
        mainHandler.post(rebind);
    }

    private void runScheduledRebind() {
        synchronized (this) {
            rebindPending = false;
        }
        // Runs even when the root view is detached, whereas the library waits for the root to be
        // reattached.
        executePendingBindings();
    }

    public void executePendingBindings() {
        if (executing) {
            // Called again from inside executeBindings: run once more after the current pass.
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) return;
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    /**
     * Makes slot localFieldId observe the given LiveData (null stops observing). With no lifecycle
     * owner the observation is permanent until replaced. Returns whether the registration changed.
     */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        LiveData<?> old = observed[localFieldId];
        if (old == observable) return false;
        if (old != null) {
            @SuppressWarnings("unchecked")
            Observer<Object> oldObserver = (Observer<Object>) observers[localFieldId];
            observed[localFieldId] = null;
            observers[localFieldId] = null;
            old.removeObserver(oldObserver);
        }
        if (observable != null) {
            Observer<Object> observer = value -> {
                if (observed[localFieldId] == observable && onFieldChange(localFieldId, observable, 0)) {
                    requestRebind();
                }
            };
            // Fill the slot first: observeForever delivers a value already set right away.
            observed[localFieldId] = observable;
            observers[localFieldId] = observer;
            // Observes even with no lifecycle owner. The library only observes LiveData once a
            // lifecycle owner is set, so without one, updates never reach the views.
            observable.observeForever(observer);
        }
        return true;
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.addIfAbsent(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }

    public void notifyPropertyChanged(int fieldId) {
        for (OnPropertyChangedCallback callback : callbacks) {
            callback.onPropertyChanged(this, fieldId);
        }
    }
}
