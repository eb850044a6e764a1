/*
 * Adds nothing to ViewDataBinding; the constructor forwards component, root view and local field
 * count unchanged.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RootBindingBase extends ViewDataBinding {
  public RootBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
