/*
 * Maps layout resource ids and root-view tags to the generated binding classes for ten layouts,
 * and maps binding variable ids to their names. A layout id is first translated by
 * INTERNAL_LAYOUT_ID_LOOKUP to a small local number, which picks a switch case that checks the
 * root view's tag before building the binding. getLayoutId runs the reverse path, from a tag
 * string back to the layout id, through InnerLayoutIdLookup. All tables are filled in static
 * initializers, so they are complete before any method reads them. The tag strings in the switch
 * and in InnerLayoutIdLookup must stay identical for a round trip to work.
 */
package com.raldador.bftq;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldador.bftq.databinding.BftqActivityEditEventBindingImpl;
import com.raldador.bftq.databinding.BftqActivityEventListBindingImpl;
import com.raldador.bftq.databinding.BftqActivityLifeSettingBindingImpl;
import com.raldador.bftq.databinding.BftqActivitySelectCityBindingImpl;
import com.raldador.bftq.databinding.BftqActivitySettingBindingImpl;
import com.raldador.bftq.databinding.BftqActivityTabBarBindingImpl;
import com.raldador.bftq.databinding.BftqFragmentTab1BindingImpl;
import com.raldador.bftq.databinding.BftqFragmentTab2BindingImpl;
import com.raldador.bftq.databinding.BftqFragmentTab3BindingImpl;
import com.raldador.bftq.databinding.BftqFragmentTab4BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indexes variable names by the ids declared in BR, so its keys must stay in step with BR's
   * constants.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Local case numbers for the switch in getDataBinder; they start at 1 so that 0 can stand for a
   * layout that is not in the table.
   */
  private static final int LAYOUT_BFTQACTIVITYEDITEVENT = 1;

  private static final int LAYOUT_BFTQACTIVITYEVENTLIST = 2;

  private static final int LAYOUT_BFTQACTIVITYLIFESETTING = 3;

  private static final int LAYOUT_BFTQACTIVITYSELECTCITY = 4;

  private static final int LAYOUT_BFTQACTIVITYSETTING = 5;

  private static final int LAYOUT_BFTQACTIVITYTABBAR = 6;

  private static final int LAYOUT_BFTQFRAGMENTTAB1 = 7;

  private static final int LAYOUT_BFTQFRAGMENTTAB2 = 8;

  private static final int LAYOUT_BFTQFRAGMENTTAB3 = 9;

  private static final int LAYOUT_BFTQFRAGMENTTAB4 = 10;

  /**
   * Translates the R.layout resource ids into the local numbers 1 to 10 used by the switch.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bftq_activity_edit_event, LAYOUT_BFTQACTIVITYEDITEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bftq_activity_event_list, LAYOUT_BFTQACTIVITYEVENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bftq_activity_life_setting, LAYOUT_BFTQACTIVITYLIFESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bftq_activity_select_city, LAYOUT_BFTQACTIVITYSELECTCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bftq_activity_setting, LAYOUT_BFTQACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bftq_activity_tab_bar, LAYOUT_BFTQACTIVITYTABBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bftq_fragment_tab1, LAYOUT_BFTQFRAGMENTTAB1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bftq_fragment_tab2, LAYOUT_BFTQFRAGMENTTAB2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bftq_fragment_tab3, LAYOUT_BFTQFRAGMENTTAB3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bftq_fragment_tab4, LAYOUT_BFTQFRAGMENTTAB4);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a key it does not hold, so a layout outside this table fails
    // the check below and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag records which layout variant was inflated; without it no binding class
      // can be chosen, so a missing tag is an error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BFTQACTIVITYEDITEVENT: {
          // Only the _0 variant is accepted for each layout: a root tagged
          // layout/bftq_activity_edit_event_0 yields BftqActivityEditEventBindingImpl, while any
          // other tag string throws IllegalArgumentException naming the tag received.
          if ("layout/bftq_activity_edit_event_0".equals(tag)) {
            return new BftqActivityEditEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bftq_activity_edit_event is invalid. Received: " + tag);
        }
        case  LAYOUT_BFTQACTIVITYEVENTLIST: {
          if ("layout/bftq_activity_event_list_0".equals(tag)) {
            return new BftqActivityEventListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bftq_activity_event_list is invalid. Received: " + tag);
        }
        case  LAYOUT_BFTQACTIVITYLIFESETTING: {
          if ("layout/bftq_activity_life_setting_0".equals(tag)) {
            return new BftqActivityLifeSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bftq_activity_life_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_BFTQACTIVITYSELECTCITY: {
          if ("layout/bftq_activity_select_city_0".equals(tag)) {
            return new BftqActivitySelectCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bftq_activity_select_city is invalid. Received: " + tag);
        }
        case  LAYOUT_BFTQACTIVITYSETTING: {
          if ("layout/bftq_activity_setting_0".equals(tag)) {
            return new BftqActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bftq_activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_BFTQACTIVITYTABBAR: {
          if ("layout/bftq_activity_tab_bar_0".equals(tag)) {
            return new BftqActivityTabBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bftq_activity_tab_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_BFTQFRAGMENTTAB1: {
          if ("layout/bftq_fragment_tab1_0".equals(tag)) {
            return new BftqFragmentTab1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bftq_fragment_tab1 is invalid. Received: " + tag);
        }
        case  LAYOUT_BFTQFRAGMENTTAB2: {
          if ("layout/bftq_fragment_tab2_0".equals(tag)) {
            return new BftqFragmentTab2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bftq_fragment_tab2 is invalid. Received: " + tag);
        }
        case  LAYOUT_BFTQFRAGMENTTAB3: {
          if ("layout/bftq_fragment_tab3_0".equals(tag)) {
            return new BftqFragmentTab3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bftq_fragment_tab3 is invalid. Received: " + tag);
        }
        case  LAYOUT_BFTQFRAGMENTTAB4: {
          if ("layout/bftq_fragment_tab4_0".equals(tag)) {
            return new BftqFragmentTab4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bftq_fragment_tab4 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts absent from INTERNAL_LAYOUT_ID_LOOKUP, since every known case
    // either returns a binding or throws.
    return null;
  }

  /**
   * Variant taking several root views: null or empty input returns null, and only the first view's
   * tag is checked. The switch has no cases, so after the tag check a known layout id still yields
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: layout/bftq_fragment_tab2_0 returns
   * R.layout.bftq_fragment_tab2, while a null or unrecognised tag returns 0, the same value that
   * means an unknown layout in the forward lookup.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a BR id, for example viewModel for 1; ids not held in InnerBrLookup give
   * null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds new mapper instances on each call, one for the androidx base adapters and four for
   * library modules; the initial capacity of 5 matches the five entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keyed by the exact tag strings tested in getDataBinder, so a layout added to one table has to
   * be added to this one and to INTERNAL_LAYOUT_ID_LOOKUP as well.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/bftq_activity_edit_event_0", R.layout.bftq_activity_edit_event);
      sKeys.put("layout/bftq_activity_event_list_0", R.layout.bftq_activity_event_list);
      sKeys.put("layout/bftq_activity_life_setting_0", R.layout.bftq_activity_life_setting);
      sKeys.put("layout/bftq_activity_select_city_0", R.layout.bftq_activity_select_city);
      sKeys.put("layout/bftq_activity_setting_0", R.layout.bftq_activity_setting);
      sKeys.put("layout/bftq_activity_tab_bar_0", R.layout.bftq_activity_tab_bar);
      sKeys.put("layout/bftq_fragment_tab1_0", R.layout.bftq_fragment_tab1);
      sKeys.put("layout/bftq_fragment_tab2_0", R.layout.bftq_fragment_tab2);
      sKeys.put("layout/bftq_fragment_tab3_0", R.layout.bftq_fragment_tab3);
      sKeys.put("layout/bftq_fragment_tab4_0", R.layout.bftq_fragment_tab4);
    }
  }
}
