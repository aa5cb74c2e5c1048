/*
 * Abstract binding for a layout with no exposed child views or variables;
 * BftqActivityEventListBindingImpl keeps its root view.
 */
package com.raldador.bftq.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BftqActivityEventListBinding extends ViewDataBinding {
  protected BftqActivityEventListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
