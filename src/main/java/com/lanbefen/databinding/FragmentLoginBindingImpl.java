/*
 * Looks up the five login views by id under root, in constructor order.
 */
package com.lanbefen.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.lanbefen.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding {
  public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // btnLogin also exists on the intro screen; a lookup here never leaves this root, so the two
    // cannot mix.
    super(bindingComponent, root,
        root.findViewById(R.id.etUserName),
        root.findViewById(R.id.etPassword),
        root.findViewById(R.id.btnLogin),
        root.findViewById(R.id.tvForgotPassword),
        root.findViewById(R.id.tvRegister));
  }
}
