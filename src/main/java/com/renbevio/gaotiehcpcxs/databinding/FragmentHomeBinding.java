/*
 * Binds the fragment_home layout to typed fields, including a QMUIRoundButton, a CheckBox, four
 * LinearLayouts and a RecyclerView. Inflating builds the tree and passes its root to bind, which
 * resolves twelve children by id in a fixed order and throws as soon as one is absent. Only a full
 * match produces an instance, and its final fields then all hold non-null views. getRoot returns
 * the LinearLayout at the top of the layout.
 */
package com.renbevio.gaotiehcpcxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.renbevio.gaotiehcpcxs.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnQuery;

  @NonNull
  public final CheckBox cbView;

  @NonNull
  public final ImageView ivQhCity;

  @NonNull
  public final LinearLayout llGwCxView;

  @NonNull
  public final LinearLayout llXtCxView;

  @NonNull
  public final LinearLayout llYtCxView;

  @NonNull
  public final LinearLayout llYutCxView;

  /**
   * Declared as RecyclerView and looked up with that type. If the layout element with id
   * rl_zs_view is another class, the assignment in bind throws ClassCastException rather than
   * yielding null.
   */
  @NonNull
  public final RecyclerView rlZsView;

  @NonNull
  public final TextView tvCxglTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFromCity;

  @NonNull
  public final TextView tvToCity;

  /**
   * Private; bind calls it only once every lookup has returned a view.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull QMUIRoundButton btnQuery,
      @NonNull CheckBox cbView, @NonNull ImageView ivQhCity, @NonNull LinearLayout llGwCxView,
      @NonNull LinearLayout llXtCxView, @NonNull LinearLayout llYtCxView,
      @NonNull LinearLayout llYutCxView, @NonNull RecyclerView rlZsView,
      @NonNull TextView tvCxglTitle, @NonNull TextView tvDate, @NonNull TextView tvFromCity,
      @NonNull TextView tvToCity) {
    this.rootView = rootView;
    this.btnQuery = btnQuery;
    this.cbView = cbView;
    this.ivQhCity = ivQhCity;
    this.llGwCxView = llGwCxView;
    this.llXtCxView = llXtCxView;
    this.llYtCxView = llYtCxView;
    this.llYutCxView = llYutCxView;
    this.rlZsView = rlZsView;
    this.tvCxglTitle = tvCxglTitle;
    this.tvDate = tvDate;
    this.tvFromCity = tvFromCity;
    this.tvToCity = tvToCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no layout params from a container;
    // whoever adds it later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the inflater is always told false.
    // attachToParent true needs a non-null parent, since addView on null throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in the order below and stop at the first null. Example: with btn_query and
    // cb_view present but iv_qh_city absent, the break leaves id at R.id.iv_qh_city and none of
    // the nine later ids are searched.
    missingId: {
      id = R.id.btn_query;
      QMUIRoundButton btnQuery = ViewBindings.findChildViewById(rootView, id);
      if (btnQuery == null) {
        break missingId;
      }

      id = R.id.cb_view;
      CheckBox cbView = ViewBindings.findChildViewById(rootView, id);
      if (cbView == null) {
        break missingId;
      }

      id = R.id.iv_qh_city;
      ImageView ivQhCity = ViewBindings.findChildViewById(rootView, id);
      if (ivQhCity == null) {
        break missingId;
      }

      id = R.id.ll_gw_cx_view;
      LinearLayout llGwCxView = ViewBindings.findChildViewById(rootView, id);
      if (llGwCxView == null) {
        break missingId;
      }

      id = R.id.ll_xt_cx_view;
      LinearLayout llXtCxView = ViewBindings.findChildViewById(rootView, id);
      if (llXtCxView == null) {
        break missingId;
      }

      id = R.id.ll_yt_cx_view;
      LinearLayout llYtCxView = ViewBindings.findChildViewById(rootView, id);
      if (llYtCxView == null) {
        break missingId;
      }

      id = R.id.ll_yut_cx_view;
      LinearLayout llYutCxView = ViewBindings.findChildViewById(rootView, id);
      if (llYutCxView == null) {
        break missingId;
      }

      id = R.id.rl_zs_view;
      RecyclerView rlZsView = ViewBindings.findChildViewById(rootView, id);
      if (rlZsView == null) {
        break missingId;
      }

      id = R.id.tv_cxgl_title;
      TextView tvCxglTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCxglTitle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_from_city;
      TextView tvFromCity = ViewBindings.findChildViewById(rootView, id);
      if (tvFromCity == null) {
        break missingId;
      }

      id = R.id.tv_to_city;
      TextView tvToCity = ViewBindings.findChildViewById(rootView, id);
      if (tvToCity == null) {
        break missingId;
      }

      return new FragmentHomeBinding((LinearLayout) rootView, btnQuery, cbView, ivQhCity,
          llGwCxView, llXtCxView, llYtCxView, llYutCxView, rlZsView, tvCxglTitle, tvDate, tvFromCity,
          tvToCity);
    }
    // Turns the id left by the break into its resource name, so the thrown message says which view
    // the layout lacks. For the example above, that name ends in id/iv_qh_city.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
