/*
 * Abstract binding for the first tab's layout, holding twenty child views as public final fields:
 * city, date, temperature, current weather, wind and air-quality readouts, today's and tomorrow's
 * forecast rows, a tips text, a RecyclerView and a helper panel with its icon. The subclass looks
 * them up and hands them to the constructor, and the Tab1ViewModel variable is kept in mViewModel.
 */
package com.raldador.bftq.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.raldador.bftq.ui.tabmain.fragment.Tab1ViewModel;

public abstract class BftqFragmentTab1Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvWind;

  @NonNull
  public final TextView tvAirQuality;

  @NonNull
  public final TextView tvTodayWeather;

  @NonNull
  public final ImageView ivTodayWeather;

  @NonNull
  public final TextView tvTodayWd;

  @NonNull
  public final TextView tvTomorrowWeather;

  @NonNull
  public final ImageView ivTomorrowWeather;

  @NonNull
  public final TextView tvTomorrowWd;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RelativeLayout rlHelper;

  @NonNull
  public final ImageView ivHelper;

  /**
   * Holds the model passed to setViewModel; the subclass stores it without triggering a rebind.
   */
  @Bindable
  protected Tab1ViewModel mViewModel;

  /**
   * Parameters arrive in the same order as id slots 1 to 20 of the subclass's bindings array, so
   * reordering either list would put views in the wrong fields or fail the casts.
   */
  protected BftqFragmentTab1Binding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout ll, TextView tvCity, ImageView ivAdd, ImageView ivSetting, TextView tvDate, TextView tvTemperature, ImageView ivWeather, TextView tvWeather, TextView tvWind, TextView tvAirQuality, TextView tvTodayWeather, ImageView ivTodayWeather, TextView tvTodayWd, TextView tvTomorrowWeather, ImageView ivTomorrowWeather, TextView tvTomorrowWd, TextView tvTips, RecyclerView rv, RelativeLayout rlHelper, ImageView ivHelper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ll = ll;
    this.tvCity = tvCity;
    this.ivAdd = ivAdd;
    this.ivSetting = ivSetting;
    this.tvDate = tvDate;
    this.tvTemperature = tvTemperature;
    this.ivWeather = ivWeather;
    this.tvWeather = tvWeather;
    this.tvWind = tvWind;
    this.tvAirQuality = tvAirQuality;
    this.tvTodayWeather = tvTodayWeather;
    this.ivTodayWeather = ivTodayWeather;
    this.tvTodayWd = tvTodayWd;
    this.tvTomorrowWeather = tvTomorrowWeather;
    this.ivTomorrowWeather = ivTomorrowWeather;
    this.tvTomorrowWd = tvTomorrowWd;
    this.tvTips = tvTips;
    this.rv = rv;
    this.rlHelper = rlHelper;
    this.ivHelper = ivHelper;
  }

  /**
   * Declared here so callers holding the abstract type can set the model; the subclass only stores
   * it.
   */
  public abstract void setViewModel(@Nullable Tab1ViewModel viewModel);
}
