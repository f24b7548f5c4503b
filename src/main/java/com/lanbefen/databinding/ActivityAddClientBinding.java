/*
 * Keeps one reference to each named view of the add-client form: four text inputs and a button,
 * fixed once by the constructor.
 */
package com.lanbefen.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityAddClientBinding extends LayoutBinding {
  @NonNull
  public final EditText etClientName;

  @NonNull
  public final EditText etClientNumber;

  @NonNull
  public final EditText etMeterNumber;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final Button btnAddClient;

  /**
   * Views are matched by position; the four EditTexts share a type, so a swapped pair still
   * compiles but binds the wrong input.
   */
  protected ActivityAddClientBinding(@Nullable Object bindingComponent, @NonNull View root,
      EditText etClientName,
      EditText etClientNumber,
      EditText etMeterNumber,
      EditText etAddress,
      Button btnAddClient) {
    super(bindingComponent, root);
    this.etClientName = etClientName;
    this.etClientNumber = etClientNumber;
    this.etMeterNumber = etMeterNumber;
    this.etAddress = etAddress;
    this.btnAddClient = btnAddClient;
  }
}
