/*
 * Finds the six OTP dialog views by id under root.
 */
package com.lanbefen.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.lanbefen.R;

public class DialogOtpBindingImpl extends DialogOtpBinding {
  public DialogOtpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // otpView must resolve to an OtpView in the layout, or the implicit cast throws
    // ClassCastException.
    super(bindingComponent, root,
        root.findViewById(R.id.imgClose),
        root.findViewById(R.id.tvPhoneNumber),
        root.findViewById(R.id.otpView),
        root.findViewById(R.id.tvResendCode),
        root.findViewById(R.id.tvTimer),
        root.findViewById(R.id.btnOk));
  }
}
