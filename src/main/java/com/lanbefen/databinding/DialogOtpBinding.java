/*
 * References to the OTP dialog: close control, phone number text, the four-digit OtpView, resend
 * and timer texts, and an OK button.
 */
package com.lanbefen.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bralelor.otpview.OtpView;

public abstract class DialogOtpBinding extends LayoutBinding {
  @NonNull
  public final TextView imgClose;

  @NonNull
  public final TextView tvPhoneNumber;

  /**
   * The custom view from the otpview package, so isFilled and stringFromFields are reachable
   * through this field.
   */
  @NonNull
  public final OtpView otpView;

  @NonNull
  public final TextView tvResendCode;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final Button btnOk;

  /**
   * Four TextViews among six arguments; order alone keeps tvResendCode and tvTimer apart.
   */
  protected DialogOtpBinding(@Nullable Object bindingComponent, @NonNull View root,
      TextView imgClose,
      TextView tvPhoneNumber,
      OtpView otpView,
      TextView tvResendCode,
      TextView tvTimer,
      Button btnOk) {
    super(bindingComponent, root);
    this.imgClose = imgClose;
    this.tvPhoneNumber = tvPhoneNumber;
    this.otpView = otpView;
    this.tvResendCode = tvResendCode;
    this.tvTimer = tvTimer;
    this.btnOk = btnOk;
  }
}
