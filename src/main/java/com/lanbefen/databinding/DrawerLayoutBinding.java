/*
 * A binding for a layout with no named views; it carries only what the superclass takes.
 */
package com.lanbefen.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DrawerLayoutBinding extends LayoutBinding {
  protected DrawerLayoutBinding(@Nullable Object bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
