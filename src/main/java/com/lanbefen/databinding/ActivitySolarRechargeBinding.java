/*
 * References to the twelve views of the solar recharge screen: header controls, plan, validity and
 * description texts, a search input with its result list, four client inputs, and the recharge
 * button.
 */
package com.lanbefen.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySolarRechargeBinding extends LayoutBinding {
  @NonNull
  public final TextView imgBack;

  @NonNull
  public final TextView imgAdd;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvValidity;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rcvSearch;

  /**
   * Same ids as the add-client form's inputs; each Impl searches only its own root, so the two
   * screens do not clash.
   */
  @NonNull
  public final EditText etClientName;

  @NonNull
  public final EditText etClientNumber;

  @NonNull
  public final EditText etMeterNumber;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final Button btnRecharge;

  /**
   * Twelve views by position, with five TextViews and five EditTexts among them; a transposed pair
   * of the same type still compiles.
   */
  protected ActivitySolarRechargeBinding(@Nullable Object bindingComponent, @NonNull View root,
      TextView imgBack,
      TextView imgAdd,
      TextView tvPlan,
      TextView tvValidity,
      TextView tvDes,
      EditText etSearch,
      RecyclerView rcvSearch,
      EditText etClientName,
      EditText etClientNumber,
      EditText etMeterNumber,
      EditText etAddress,
      Button btnRecharge) {
    super(bindingComponent, root);
    this.imgBack = imgBack;
    this.imgAdd = imgAdd;
    this.tvPlan = tvPlan;
    this.tvValidity = tvValidity;
    this.tvDes = tvDes;
    this.etSearch = etSearch;
    this.rcvSearch = rcvSearch;
    this.etClientName = etClientName;
    this.etClientNumber = etClientNumber;
    this.etMeterNumber = etMeterNumber;
    this.etAddress = etAddress;
    this.btnRecharge = btnRecharge;
  }
}
