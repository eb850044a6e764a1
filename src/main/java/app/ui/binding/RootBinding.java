/*
 * Binds a layout whose only mapped view is its root and which has no binding expressions, so
 * executeBindings just clears the dirty flags. The constructor maps one slot, clears the root's
 * tag, registers the binding on the root and schedules a first pass.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class RootBinding extends RootBindingBase  {

    public final View rootView;
    public long mDirtyFlags = -1L;

    public RootBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,  0
                );
        final Object[] mFields = ViewDataBinding.mapBindings(bindingComponent, root, 1, null);
        this.rootView = (View) mFields[0];
        this.rootView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // One pending bit keeps hasPendingBindings true until that first pass runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
