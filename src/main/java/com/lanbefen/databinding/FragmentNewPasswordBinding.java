/*
 * References to the new-password fragment: password and confirmation inputs and the submit button.
 */
package com.lanbefen.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentNewPasswordBinding extends LayoutBinding {
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etConPassword;

  @NonNull
  public final Button btnForgot;

  /**
   * etPassword comes before etConPassword; swapping them compiles, since both are EditTexts, and
   * crosses the two inputs.
   */
  protected FragmentNewPasswordBinding(@Nullable Object bindingComponent, @NonNull View root,
      EditText etPassword,
      EditText etConPassword,
      Button btnForgot) {
    super(bindingComponent, root);
    this.etPassword = etPassword;
    this.etConPassword = etConPassword;
    this.btnForgot = btnForgot;
  }
}
