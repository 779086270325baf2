/*
 * View binding for the add-expense screen: an amount field, four type choices, a date label, a
 * back button and a save button. inflate loads the layout and passes it to bind, which checks
 * eight child views in a fixed order. bind either builds the binding or throws, naming the first
 * id it could not find. Screen code reaches the views through the public fields and the root
 * through getRoot.
 */
package com.renbevio.gaotiehcpcxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.renbevio.gaotiehcpcxs.R;

/**
 * Binds activity_addrecord, with a LinearLayout root. Every public field is non-null once bind
 * returns.
 */
public final class ActivityAddrecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnSave;

  /**
   * etAmount is the only EditText here; every other input is a TextView, so the amount arrives as
   * text.
   */
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvSelectedDate;

  /**
   * The four type choices are separate TextViews, and the binding does not record which one is
   * chosen.
   */
  @NonNull
  public final TextView tvTypeMaintenance;

  @NonNull
  public final TextView tvTypeOther;

  @NonNull
  public final TextView tvTypeRefuel;

  @NonNull
  public final TextView tvTypeTravel;

  private ActivityAddrecordBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnSave, @NonNull EditText etAmount, @NonNull TextView tvBack,
      @NonNull TextView tvSelectedDate, @NonNull TextView tvTypeMaintenance,
      @NonNull TextView tvTypeOther, @NonNull TextView tvTypeRefuel,
      @NonNull TextView tvTypeTravel) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etAmount = etAmount;
    this.tvBack = tvBack;
    this.tvSelectedDate = tvSelectedDate;
    this.tvTypeMaintenance = tvTypeMaintenance;
    this.tvTypeOther = tvTypeOther;
    this.tvTypeRefuel = tvTypeRefuel;
    this.tvTypeTravel = tvTypeTravel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddrecordBinding inflate(@NonNull LayoutInflater inflater) {
    // This form matches BaseBindActivity's reflective lookup of getMethod("inflate",
    // LayoutInflater.class), so it must keep exactly this signature.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, parent must not be null for the addView
    // below.
    View root = inflater.inflate(R.layout.activity_addrecord, parent, false);
    // The root is added to parent only after inflation, so the returned view is the layout root. A
    // true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even after attaching, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddrecordBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    // Each failed lookup jumps straight past the constructor call to the error code after this
    // block.
    missingId: {
      id = R.id.btn_save;
      // Lookups search only under rootView, in the fixed order of the fields below.
      QMUIRoundButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_selected_date;
      TextView tvSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDate == null) {
        break missingId;
      }

      id = R.id.tv_type_maintenance;
      TextView tvTypeMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeMaintenance == null) {
        break missingId;
      }

      id = R.id.tv_type_other;
      TextView tvTypeOther = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOther == null) {
        break missingId;
      }

      id = R.id.tv_type_refuel;
      TextView tvTypeRefuel = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeRefuel == null) {
        break missingId;
      }

      id = R.id.tv_type_travel;
      TextView tvTypeTravel = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTravel == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new ActivityAddrecordBinding((LinearLayout) rootView, btnSave, etAmount, tvBack,
          tvSelectedDate, tvTypeMaintenance, tvTypeOther, tvTypeRefuel, tvTypeTravel);
    }
    // Only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if et_amount is missing, the lookups stop after btn_save, id holds
    // R.id.et_amount, and the message ends with that id's full name in the form
    // package:id/et_amount.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
