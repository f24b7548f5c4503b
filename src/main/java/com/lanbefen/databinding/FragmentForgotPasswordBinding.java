/*
 * References to the forgot-password fragment: phone and code inputs, a timer text and the submit
 * button.
 */
package com.lanbefen.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentForgotPasswordBinding extends LayoutBinding {
  @NonNull
  public final EditText etPhoneNumber;

  /**
   * A plain EditText, not the four-field OtpView the OTP dialog uses.
   */
  @NonNull
  public final EditText etOTP;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final Button btnForgot;

  /**
   * Two EditTexts lead the arguments, so their order keeps phone and code apart.
   */
  protected FragmentForgotPasswordBinding(@Nullable Object bindingComponent, @NonNull View root,
      EditText etPhoneNumber,
      EditText etOTP,
      TextView tvTimer,
      Button btnForgot) {
    super(bindingComponent, root);
    this.etPhoneNumber = etPhoneNumber;
    this.etOTP = etOTP;
    this.tvTimer = tvTimer;
    this.btnForgot = btnForgot;
  }
}
