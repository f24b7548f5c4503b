/*
 * References to the register fragment: name, phone and two password inputs, an area spinner, the
 * register button and a login text.
 */
package com.lanbefen.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentRegisterBinding extends LayoutBinding {
  @NonNull
  public final EditText etFullName;

  @NonNull
  public final EditText etPhoneNumber;

  /**
   * The only non-text input; its value comes from a selected item rather than typed text.
   */
  @NonNull
  public final Spinner spARea;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etConPassword;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final TextView tvLogin;

  /**
   * Seven views by position; four EditTexts sit among them, so etPassword and etConPassword in
   * particular must not be swapped.
   */
  protected FragmentRegisterBinding(@Nullable Object bindingComponent, @NonNull View root,
      EditText etFullName,
      EditText etPhoneNumber,
      Spinner spARea,
      EditText etPassword,
      EditText etConPassword,
      Button btnRegister,
      TextView tvLogin) {
    super(bindingComponent, root);
    this.etFullName = etFullName;
    this.etPhoneNumber = etPhoneNumber;
    this.spARea = spARea;
    this.etPassword = etPassword;
    this.etConPassword = etConPassword;
    this.btnRegister = btnRegister;
    this.tvLogin = tvLogin;
  }
}
