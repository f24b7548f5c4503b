/*
 * Builds the solar recharge binding by finding all twelve views under root.
 */
package com.lanbefen.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.lanbefen.R;

public class ActivitySolarRechargeBindingImpl extends ActivitySolarRechargeBinding {
  public ActivitySolarRechargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The calls run in the superclass constructor's parameter order; a missing id, for example if
    // the layout drops etSearch, leaves that field null.
    super(bindingComponent, root,
        root.findViewById(R.id.imgBack),
        root.findViewById(R.id.imgAdd),
        root.findViewById(R.id.tvPlan),
        root.findViewById(R.id.tvValidity),
        root.findViewById(R.id.tvDes),
        root.findViewById(R.id.etSearch),
        root.findViewById(R.id.rcvSearch),
        root.findViewById(R.id.etClientName),
        root.findViewById(R.id.etClientNumber),
        root.findViewById(R.id.etMeterNumber),
        root.findViewById(R.id.etAddress),
        root.findViewById(R.id.btnRecharge));
  }
}
