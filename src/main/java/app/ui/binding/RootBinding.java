package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import lib.binding.BindingComponent;
import lib.binding.res.Ids;

public class RootBinding extends RootBindingBase  {

    public final View rootView;
    public long mDirtyFlags = -1L;

    public RootBinding(BindingComponent bindingComponent, View root) {
        // No watched local fields, which is why i() always returns false.
        super(bindingComponent, root,  0
                );
        // A single slot (the root itself) and no id map.
        final Object[] mFields = ViewDataBinding.h(bindingComponent, root, 1, null);
        this.rootView = (View) mFields[0];
        this.rootView.setTag(null);
        root.setTag(Ids.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        l();
    }

    @Override
    public boolean e() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void c() {
        // Nothing is bound, so a pass only clears the flags, and e() then reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean i(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
