/*
 * Fills the home binding by looking up its eleven views under root.
 */
package com.lanbefen.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.lanbefen.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {
  public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Id nav_view supplies navView; every other id matches its field name. Argument order must
    // follow the superclass constructor, and a missing id yields null.
    super(bindingComponent, root,
        root.findViewById(R.id.drawer),
        root.findViewById(R.id.nav_view),
        root.findViewById(R.id.imgMenu),
        root.findViewById(R.id.tvUserName),
        root.findViewById(R.id.tvBalance),
        root.findViewById(R.id.btnRecharge),
        root.findViewById(R.id.llCard),
        root.findViewById(R.id.llSolarPay),
        root.findViewById(R.id.llWifi),
        root.findViewById(R.id.tvAllTransaction),
        root.findViewById(R.id.rcvTransaction));
  }
}
