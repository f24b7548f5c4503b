/*
 * Maps Android layout resource ids and layout tag strings to binding objects for the 24 layouts
 * listed here. A layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP to a private
 * number from 1 to 24. getDataBinder switches on that number, checks the root view's tag string
 * and constructs the matching binding class. getLayoutId goes the other way, turning a tag string
 * back into a layout resource id, while convertBrIdToString names binding variable ids from a
 * one-entry table. Every table is static and filled once, so all instances share the same lookups.
 */
package com.lanbefen;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.databinding.ActivityAddClientBindingImpl;
import com.lanbefen.databinding.ActivityHomeBindingImpl;
import com.lanbefen.databinding.ActivityIntroBindingImpl;
import com.lanbefen.databinding.ActivityMyWalletBindingImpl;
import com.lanbefen.databinding.ActivitySolarPanelBindingImpl;
import com.lanbefen.databinding.ActivitySolarRechargeBindingImpl;
import com.lanbefen.databinding.ActivityTransactionAllBindingImpl;
import com.lanbefen.databinding.ActivityWebviewBindingImpl;
import com.lanbefen.databinding.ActivityWifiPlanBindingImpl;
import com.lanbefen.databinding.DialogAmountBindingImpl;
import com.lanbefen.databinding.DialogAppCloseBindingImpl;
import com.lanbefen.databinding.DialogOtpBindingImpl;
import com.lanbefen.databinding.DialogSuccessBindingImpl;
import com.lanbefen.databinding.DialogWifiPlanBindingImpl;
import com.lanbefen.databinding.DrawerLayoutBindingImpl;
import com.lanbefen.databinding.FragmentForgotPasswordBindingImpl;
import com.lanbefen.databinding.FragmentLoginBindingImpl;
import com.lanbefen.databinding.FragmentNewPasswordBindingImpl;
import com.lanbefen.databinding.FragmentRegisterBindingImpl;
import com.lanbefen.databinding.ItemMyWalletBindingImpl;
import com.lanbefen.databinding.ItemSearchBindingImpl;
import com.lanbefen.databinding.ItemSolarBindingImpl;
import com.lanbefen.databinding.ItemTransationBindingImpl;
import com.lanbefen.databinding.ItemWifiBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the lookup methods of DataBinderMapper and keeps no instance state, so separate
 * instances give identical answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * only mean the layout id is not one of these 24. Each value must be unique and have a matching
   * case in the single-view getDataBinder switch.
   */
  private static final int LAYOUT_ACTIVITYADDCLIENT = 1;

  private static final int LAYOUT_ACTIVITYHOME = 2;

  private static final int LAYOUT_ACTIVITYINTRO = 3;

  private static final int LAYOUT_ACTIVITYMYWALLET = 4;

  private static final int LAYOUT_ACTIVITYSOLARPANEL = 5;

  private static final int LAYOUT_ACTIVITYSOLARRECHARGE = 6;

  private static final int LAYOUT_ACTIVITYTRANSACTIONALL = 7;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 8;

  private static final int LAYOUT_ACTIVITYWIFIPLAN = 9;

  private static final int LAYOUT_DIALOGAMOUNT = 10;

  private static final int LAYOUT_DIALOGAPPCLOSE = 11;

  private static final int LAYOUT_DIALOGOTP = 12;

  private static final int LAYOUT_DIALOGSUCCESS = 13;

  private static final int LAYOUT_DIALOGWIFIPLAN = 14;

  private static final int LAYOUT_DRAWERLAYOUT = 15;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 16;

  private static final int LAYOUT_FRAGMENTLOGIN = 17;

  private static final int LAYOUT_FRAGMENTNEWPASSWORD = 18;

  private static final int LAYOUT_FRAGMENTREGISTER = 19;

  private static final int LAYOUT_ITEMMYWALLET = 20;

  private static final int LAYOUT_ITEMSEARCH = 21;

  private static final int LAYOUT_ITEMSOLAR = 22;

  private static final int LAYOUT_ITEMTRANSATION = 23;

  private static final int LAYOUT_ITEMWIFI = 24;

  /**
   * Keyed by R.layout resource id and valued by the private numbers above; the initial capacity of
   * 24 equals the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Each put pairs a layout resource with its private number. A layout left out of this block
    // counts as unknown, and getDataBinder returns null for it even if a case and a binding class
    // exist.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_client, LAYOUT_ACTIVITYADDCLIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_wallet, LAYOUT_ACTIVITYMYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_solar_panel, LAYOUT_ACTIVITYSOLARPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_solar_recharge, LAYOUT_ACTIVITYSOLARRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_all, LAYOUT_ACTIVITYTRANSACTIONALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wifi_plan, LAYOUT_ACTIVITYWIFIPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_amount, LAYOUT_DIALOGAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_close, LAYOUT_DIALOGAPPCLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_otp, LAYOUT_DIALOGOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_success, LAYOUT_DIALOGSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wifi_plan, LAYOUT_DIALOGWIFIPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_layout, LAYOUT_DRAWERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_password, LAYOUT_FRAGMENTNEWPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_wallet, LAYOUT_ITEMMYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search, LAYOUT_ITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_solar, LAYOUT_ITEMSOLAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transation, LAYOUT_ITEMTRANSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wifi, LAYOUT_ITEMWIFI);
  }

  /**
   * Builds the binding for a single root view. Example: for R.layout.dialog_otp the lookup yields
   * 12, the tag must equal "layout/dialog_otp_0", and a DialogOtpBindingImpl built from component
   * and view is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId that was never put into the table yields 0 rather than an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts outside the table skip the tag read and every check, and go straight to the null
    // return.
    if(localizedLayoutId > 0) {
      // The tag is read only for recognized layouts, and a null tag fails here with a
      // RuntimeException before any case compares it.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: the tag must be exactly the String "layout/<name>_0" for
      // that layout, or an IllegalArgumentException reports the tag received. A tag that is not a
      // String never equals the literal, so it also throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDCLIENT: {
          // A tag such as "layout/activity_add_client_1" differs only in its suffix, yet it is
          // still rejected by the throw below.
          if ("layout/activity_add_client_0".equals(tag)) {
            return new ActivityAddClientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_client is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTRO: {
          if ("layout/activity_intro_0".equals(tag)) {
            return new ActivityIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYWALLET: {
          if ("layout/activity_my_wallet_0".equals(tag)) {
            return new ActivityMyWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSOLARPANEL: {
          if ("layout/activity_solar_panel_0".equals(tag)) {
            return new ActivitySolarPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_solar_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSOLARRECHARGE: {
          if ("layout/activity_solar_recharge_0".equals(tag)) {
            return new ActivitySolarRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_solar_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSACTIONALL: {
          if ("layout/activity_transaction_all_0".equals(tag)) {
            return new ActivityTransactionAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transaction_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWIFIPLAN: {
          if ("layout/activity_wifi_plan_0".equals(tag)) {
            return new ActivityWifiPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wifi_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAMOUNT: {
          if ("layout/dialog_amount_0".equals(tag)) {
            return new DialogAmountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_amount is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPCLOSE: {
          if ("layout/dialog_app_close_0".equals(tag)) {
            return new DialogAppCloseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app_close is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOTP: {
          if ("layout/dialog_otp_0".equals(tag)) {
            return new DialogOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUCCESS: {
          if ("layout/dialog_success_0".equals(tag)) {
            return new DialogSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWIFIPLAN: {
          if ("layout/dialog_wifi_plan_0".equals(tag)) {
            return new DialogWifiPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_wifi_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_DRAWERLAYOUT: {
          if ("layout/drawer_layout_0".equals(tag)) {
            return new DrawerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drawer_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
          if ("layout/fragment_forgot_password_0".equals(tag)) {
            return new FragmentForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWPASSWORD: {
          if ("layout/fragment_new_password_0".equals(tag)) {
            return new FragmentNewPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTER: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new FragmentRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYWALLET: {
          if ("layout/item_my_wallet_0".equals(tag)) {
            return new ItemMyWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCH: {
          if ("layout/item_search_0".equals(tag)) {
            return new ItemSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSOLAR: {
          if ("layout/item_solar_0".equals(tag)) {
            return new ItemSolarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_solar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRANSATION: {
          if ("layout/item_transation_0".equals(tag)) {
            return new ItemTransationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_transation is invalid. Received: " + tag);
        }
        // This is the case for the largest private number, 24. A number with no case here would
        // leave the switch and reach the null return even after its tag passed the null check.
        case  LAYOUT_ITEMWIFI: {
          if ("layout/item_wifi_0".equals(tag)) {
            return new ItemWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wifi is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown layout ids, and for any private number that has no matching case.
    return null;
  }

  /**
   * Overload for a binding that spans several root views, where only views[0] supplies the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload: unknown ids give 0 and skip to the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A tag on views[0] is still required, so a recognized layout whose first view has no tag
      // throws here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so every recognized layout whose first view is tagged leaves the
      // switch and returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverses the tag check, mapping a tag string such as "layout/item_wifi_0" to
   * R.layout.item_wifi.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map, so the InnerLayoutIdLookup class is not
    // initialized for that call.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initializes that nested class, which builds
    // its map once.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives a null Integer, which becomes 0 so that null is never unboxed; a known
    // tag is unboxed to its layout id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name, using the InnerBrLookup table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids that are not in the table. So only 0 gives a name,
    // "_all", while any other id, such as 5, returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call, holding a single freshly created mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // This mapper comes from the data binding base adapters library, and its lookups are separate
    // from the tables in this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built during class initialization, which the first read of sKeys
   * in convertBrIdToString triggers.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 with the name "_all" matches BR._all and is the only entry in this table.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-layout map used by getLayoutId. Each key must equal the literal tested in the
   * matching getDataBinder case, or a tag accepted there would map to 0 here.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Keys use the same literal form that the switch compares, so a new layout needs an entry
      // here as well as in INTERNAL_LAYOUT_ID_LOOKUP and in the switch.
      sKeys.put("layout/activity_add_client_0", R.layout.activity_add_client);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_intro_0", R.layout.activity_intro);
      sKeys.put("layout/activity_my_wallet_0", R.layout.activity_my_wallet);
      sKeys.put("layout/activity_solar_panel_0", R.layout.activity_solar_panel);
      sKeys.put("layout/activity_solar_recharge_0", R.layout.activity_solar_recharge);
      sKeys.put("layout/activity_transaction_all_0", R.layout.activity_transaction_all);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/activity_wifi_plan_0", R.layout.activity_wifi_plan);
      sKeys.put("layout/dialog_amount_0", R.layout.dialog_amount);
      sKeys.put("layout/dialog_app_close_0", R.layout.dialog_app_close);
      sKeys.put("layout/dialog_otp_0", R.layout.dialog_otp);
      sKeys.put("layout/dialog_success_0", R.layout.dialog_success);
      sKeys.put("layout/dialog_wifi_plan_0", R.layout.dialog_wifi_plan);
      sKeys.put("layout/drawer_layout_0", R.layout.drawer_layout);
      sKeys.put("layout/fragment_forgot_password_0", R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_new_password_0", R.layout.fragment_new_password);
      sKeys.put("layout/fragment_register_0", R.layout.fragment_register);
      sKeys.put("layout/item_my_wallet_0", R.layout.item_my_wallet);
      sKeys.put("layout/item_search_0", R.layout.item_search);
      sKeys.put("layout/item_solar_0", R.layout.item_solar);
      sKeys.put("layout/item_transation_0", R.layout.item_transation);
      sKeys.put("layout/item_wifi_0", R.layout.item_wifi);
    }
  }
}
