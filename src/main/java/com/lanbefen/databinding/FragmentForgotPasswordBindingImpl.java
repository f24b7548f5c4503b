/*
 * Finds the four forgot-password views by id under root.
 */
package com.lanbefen.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.lanbefen.R;

public class FragmentForgotPasswordBindingImpl extends FragmentForgotPasswordBinding {
  public FragmentForgotPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // btnForgot is also looked up by the new-password binding; each searches only its own root.
    super(bindingComponent, root,
        root.findViewById(R.id.etPhoneNumber),
        root.findViewById(R.id.etOTP),
        root.findViewById(R.id.tvTimer),
        root.findViewById(R.id.btnForgot));
  }
}
