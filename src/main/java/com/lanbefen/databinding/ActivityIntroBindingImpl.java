/*
 * Finds the two buttons by id under root, login first as the constructor expects.
 */
package com.lanbefen.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.lanbefen.R;

public class ActivityIntroBindingImpl extends ActivityIntroBinding {
  public ActivityIntroBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // findViewById searches root's whole subtree, not only its direct children.
    super(bindingComponent, root,
        root.findViewById(R.id.btnLogin),
        root.findViewById(R.id.btnRegister));
  }
}
