/*
 * References to the login fragment: user name and password inputs, a login button, and texts for
 * forgot password and register.
 */
package com.lanbefen.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentLoginBinding extends LayoutBinding {
  @NonNull
  public final EditText etUserName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvRegister;

  /**
   * Both inputs are EditTexts and both links are TextViews, so the compiler does not check order
   * within each pair when the Impl passes generic lookups.
   */
  protected FragmentLoginBinding(@Nullable Object bindingComponent, @NonNull View root,
      EditText etUserName,
      EditText etPassword,
      Button btnLogin,
      TextView tvForgotPassword,
      TextView tvRegister) {
    super(bindingComponent, root);
    this.etUserName = etUserName;
    this.etPassword = etPassword;
    this.btnLogin = btnLogin;
    this.tvForgotPassword = tvForgotPassword;
    this.tvRegister = tvRegister;
  }
}
