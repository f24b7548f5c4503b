/*
 * Passes root and component straight up; with no findViewById calls, nothing here can fail on a
 * missing id.
 */
package com.lanbefen.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class DrawerLayoutBindingImpl extends DrawerLayoutBinding {
  public DrawerLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
