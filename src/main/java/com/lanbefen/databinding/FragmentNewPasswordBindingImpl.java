/*
 * Finds the three new-password views by id under root.
 */
package com.lanbefen.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.lanbefen.R;

public class FragmentNewPasswordBindingImpl extends FragmentNewPasswordBinding {
  public FragmentNewPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A null result for a missing id is stored as is, with no check here.
    super(bindingComponent, root,
        root.findViewById(R.id.etPassword),
        root.findViewById(R.id.etConPassword),
        root.findViewById(R.id.btnForgot));
  }
}
