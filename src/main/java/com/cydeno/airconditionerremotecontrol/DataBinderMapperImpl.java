/*
 * Turns a layout id and an inflated root view into the matching data binding object for the app's
 * eighteen layouts, and answers the reverse and naming lookups the data binding library asks of a
 * mapper. A request first passes through INTERNAL_LAYOUT_ID_LOOKUP, which turns the layout id into
 * a small local constant. A switch on that constant then checks the root view's tag against the
 * one string expected for that layout before building the binding. getLayoutId goes the other way,
 * from a tag string back to a layout id, through InnerLayoutIdLookup. convertBrIdToString reads
 * names from InnerBrLookup, and collectDependencies hands back the mappers of the other modules.
 * Every table is static, filled once when its class loads and only read afterwards.
 */
package com.cydeno.airconditionerremotecontrol;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydeno.airconditionerremotecontrol.databinding.ActivityBaseListWithHeaderBindingImpl;
import com.cydeno.airconditionerremotecontrol.databinding.FragmentLvAirBindingImpl;
import com.cydeno.airconditionerremotecontrol.databinding.FragmentLvCalendarBindingImpl;
import com.cydeno.airconditionerremotecontrol.databinding.FragmentLvChooseBrandBindingImpl;
import com.cydeno.airconditionerremotecontrol.databinding.FragmentLvFanBindingImpl;
import com.cydeno.airconditionerremotecontrol.databinding.FragmentLvHardwareDescBindingImpl;
import com.cydeno.airconditionerremotecontrol.databinding.FragmentLvHistoryBindingImpl;
import com.cydeno.airconditionerremotecontrol.databinding.FragmentLvHistoryListBindingImpl;
import com.cydeno.airconditionerremotecontrol.databinding.FragmentLvHomeBindingImpl;
import com.cydeno.airconditionerremotecontrol.databinding.FragmentLvMineBindingImpl;
import com.cydeno.airconditionerremotecontrol.databinding.FragmentLvSearchBindingImpl;
import com.cydeno.airconditionerremotecontrol.databinding.FragmentLvTabHomeBindingImpl;
import com.cydeno.airconditionerremotecontrol.databinding.FragmentLvTvBindingImpl;
import com.cydeno.airconditionerremotecontrol.databinding.LvDialogEvaluationBindingImpl;
import com.cydeno.airconditionerremotecontrol.databinding.LvItemBrandBindingImpl;
import com.cydeno.airconditionerremotecontrol.databinding.LvItemHandleHistoryBindingImpl;
import com.cydeno.airconditionerremotecontrol.databinding.LvItemHotBrandBindingImpl;
import com.cydeno.airconditionerremotecontrol.databinding.LvItemSearchBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each supported layout appears in four places that must agree: a local constant, a row in
 * INTERNAL_LAYOUT_ID_LOOKUP, a switch case in getDataBinder with its tag string, and a row in
 * InnerLayoutIdLookup. Adding a layout to only some of them leaves it unresolvable one way or the
 * other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout constants run from 1 to 18 with no gaps or repeats, and none of them is 0.
   * SparseIntArray.get answers 0 for a missing key, so 0 can safely mean "not a layout of this
   * module".
   */
  private static final int LAYOUT_ACTIVITYBASELISTWITHHEADER = 1;

  private static final int LAYOUT_FRAGMENTLVAIR = 2;

  private static final int LAYOUT_FRAGMENTLVCALENDAR = 3;

  private static final int LAYOUT_FRAGMENTLVCHOOSEBRAND = 4;

  private static final int LAYOUT_FRAGMENTLVFAN = 5;

  private static final int LAYOUT_FRAGMENTLVHARDWAREDESC = 6;

  private static final int LAYOUT_FRAGMENTLVHISTORY = 7;

  private static final int LAYOUT_FRAGMENTLVHISTORYLIST = 8;

  private static final int LAYOUT_FRAGMENTLVHOME = 9;

  private static final int LAYOUT_FRAGMENTLVMINE = 10;

  private static final int LAYOUT_FRAGMENTLVSEARCH = 11;

  private static final int LAYOUT_FRAGMENTLVTABHOME = 12;

  private static final int LAYOUT_FRAGMENTLVTV = 13;

  private static final int LAYOUT_LVDIALOGEVALUATION = 14;

  private static final int LAYOUT_LVITEMBRAND = 15;

  private static final int LAYOUT_LVITEMHANDLEHISTORY = 16;

  private static final int LAYOUT_LVITEMHOTBRAND = 17;

  private static final int LAYOUT_LVITEMSEARCH = 18;

  /**
   * Sized for exactly the eighteen rows added below; the keys are layout ids and the values are
   * the local constants above.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Row order here does not matter, since lookups are by key; what matters is that each constant
    // is mapped from exactly one layout id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_list_with_header, LAYOUT_ACTIVITYBASELISTWITHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lv_air, LAYOUT_FRAGMENTLVAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lv_calendar, LAYOUT_FRAGMENTLVCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lv_choose_brand, LAYOUT_FRAGMENTLVCHOOSEBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lv_fan, LAYOUT_FRAGMENTLVFAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lv_hardware_desc, LAYOUT_FRAGMENTLVHARDWAREDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lv_history, LAYOUT_FRAGMENTLVHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lv_history_list, LAYOUT_FRAGMENTLVHISTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lv_home, LAYOUT_FRAGMENTLVHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lv_mine, LAYOUT_FRAGMENTLVMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lv_search, LAYOUT_FRAGMENTLVSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lv_tab_home, LAYOUT_FRAGMENTLVTABHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lv_tv, LAYOUT_FRAGMENTLVTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lv_dialog_evaluation, LAYOUT_LVDIALOGEVALUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lv_item_brand, LAYOUT_LVITEMBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lv_item_handle_history, LAYOUT_LVITEMHANDLEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lv_item_hot_brand, LAYOUT_LVITEMHOTBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lv_item_search, LAYOUT_LVITEMSEARCH);
  }

  /**
   * Returns null when the layout id belongs to none of this module's layouts. For a known layout
   * it either returns a new binding or throws, so a known id with a bad view never quietly yields
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_lv_fan maps to 5 (LAYOUT_FRAGMENTLVFAN), while an id from another
    // module is absent and comes back as 0, which skips straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag set on the root view is the only thing checked to confirm that the view really was
      // inflated from the requested layout, so a view without a tag is rejected outright.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: an exact, case-sensitive string match on the tag builds the
      // binding, and anything else throws. None of them falls through to the next case.
      switch(localizedLayoutId) {
        // Traced: layout fragment_lv_fan with tag "layout/fragment_lv_fan_0" builds a
        // FragmentLvFanBindingImpl, but the same layout id with tag "layout/fragment_lv_tv_0"
        // throws IllegalArgumentException naming fragment_lv_fan.
        case  LAYOUT_ACTIVITYBASELISTWITHHEADER: {
          if ("layout/activity_base_list_with_header_0".equals(tag)) {
            return new ActivityBaseListWithHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_list_with_header is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLVAIR: {
          if ("layout/fragment_lv_air_0".equals(tag)) {
            return new FragmentLvAirBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lv_air is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLVCALENDAR: {
          if ("layout/fragment_lv_calendar_0".equals(tag)) {
            return new FragmentLvCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lv_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLVCHOOSEBRAND: {
          if ("layout/fragment_lv_choose_brand_0".equals(tag)) {
            return new FragmentLvChooseBrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lv_choose_brand is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLVFAN: {
          if ("layout/fragment_lv_fan_0".equals(tag)) {
            return new FragmentLvFanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lv_fan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLVHARDWAREDESC: {
          if ("layout/fragment_lv_hardware_desc_0".equals(tag)) {
            return new FragmentLvHardwareDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lv_hardware_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLVHISTORY: {
          if ("layout/fragment_lv_history_0".equals(tag)) {
            return new FragmentLvHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lv_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLVHISTORYLIST: {
          if ("layout/fragment_lv_history_list_0".equals(tag)) {
            return new FragmentLvHistoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lv_history_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLVHOME: {
          if ("layout/fragment_lv_home_0".equals(tag)) {
            return new FragmentLvHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lv_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLVMINE: {
          if ("layout/fragment_lv_mine_0".equals(tag)) {
            return new FragmentLvMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lv_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLVSEARCH: {
          if ("layout/fragment_lv_search_0".equals(tag)) {
            return new FragmentLvSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lv_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLVTABHOME: {
          if ("layout/fragment_lv_tab_home_0".equals(tag)) {
            return new FragmentLvTabHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lv_tab_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLVTV: {
          if ("layout/fragment_lv_tv_0".equals(tag)) {
            return new FragmentLvTvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lv_tv is invalid. Received: " + tag);
        }
        case  LAYOUT_LVDIALOGEVALUATION: {
          if ("layout/lv_dialog_evaluation_0".equals(tag)) {
            return new LvDialogEvaluationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lv_dialog_evaluation is invalid. Received: " + tag);
        }
        case  LAYOUT_LVITEMBRAND: {
          if ("layout/lv_item_brand_0".equals(tag)) {
            return new LvItemBrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lv_item_brand is invalid. Received: " + tag);
        }
        case  LAYOUT_LVITEMHANDLEHISTORY: {
          if ("layout/lv_item_handle_history_0".equals(tag)) {
            return new LvItemHandleHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lv_item_handle_history is invalid. Received: " + tag);
        }
        case  LAYOUT_LVITEMHOTBRAND: {
          if ("layout/lv_item_hot_brand_0".equals(tag)) {
            return new LvItemHotBrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lv_item_hot_brand is invalid. Received: " + tag);
        }
        case  LAYOUT_LVITEMSEARCH: {
          if ("layout/lv_item_search_0".equals(tag)) {
            return new LvItemSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lv_item_search is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because every case of
    // the switch above either returns or throws.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views. None of this module's layouts has a
   * case here, so every path returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which keeps the index from going
    // out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout the first view must still carry a tag; a missing tag throws even though
      // no binding would be built.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: it takes a tag string and gives back its layout id,
   * with 0 meaning unknown. A null tag returns 0 before the map is touched.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag, and that null is turned into 0 rather than
    // unboxed. Example: "layout/lv_item_search_0" gives R.layout.lv_item_search, while
    // "layout/lv_item_search_1" gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name stored for a numeric binding id, or null when the id is not in the table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get answers null for a missing key. Example: 13 gives "viewModel" and 14 gives
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the library and the dependent modules. The caller gets a fresh list, with
   * new mapper instances, on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 6 matches the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welsalia.base.DataBinderMapperImpl());
    result.add(new com.welsalia.common.DataBinderMapperImpl());
    result.add(new com.welsalia.statistics.DataBinderMapperImpl());
    result.add(new com.welsalia.topon.DataBinderMapperImpl());
    result.add(new com.rainy.dialog.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from binding ids to the variable names they stand for, read by convertBrIdToString.
   */
  public static class InnerBrLookup {
    /**
     * Holds fourteen entries with contiguous keys 0 to 13, sorted so that they match the
     * alphabetical order of the names.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Key 0 holds "_all" rather than a variable name.
      sKeys.put(0, "_all");
      sKeys.put(1, "application");
      sKeys.put(2, "imgRs");
      sKeys.put(3, "loadMoreState");
      sKeys.put(4, "onClickBack");
      sKeys.put(5, "onClickCancel");
      sKeys.put(6, "onClickClose");
      sKeys.put(7, "onClickConfirm");
      sKeys.put(8, "onClickJump");
      sKeys.put(9, "page");
      sKeys.put(10, "position");
      sKeys.put(11, "title");
      sKeys.put(12, "url");
      sKeys.put(13, "viewModel");
    }
  }

  /**
   * Table from tag strings to layout ids, read by getLayoutId. Its strings must be exactly the
   * ones the switch in getDataBinder accepts, or a tag that one side resolves will fail on the
   * other.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Capacity 18 matches the eighteen rows below, one for each local layout constant.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      // Each key follows the pattern "layout/" plus the layout name plus "_0", and the same text
      // appears in that layout's switch case.
      sKeys.put("layout/activity_base_list_with_header_0", R.layout.activity_base_list_with_header);
      sKeys.put("layout/fragment_lv_air_0", R.layout.fragment_lv_air);
      sKeys.put("layout/fragment_lv_calendar_0", R.layout.fragment_lv_calendar);
      sKeys.put("layout/fragment_lv_choose_brand_0", R.layout.fragment_lv_choose_brand);
      sKeys.put("layout/fragment_lv_fan_0", R.layout.fragment_lv_fan);
      sKeys.put("layout/fragment_lv_hardware_desc_0", R.layout.fragment_lv_hardware_desc);
      sKeys.put("layout/fragment_lv_history_0", R.layout.fragment_lv_history);
      sKeys.put("layout/fragment_lv_history_list_0", R.layout.fragment_lv_history_list);
      sKeys.put("layout/fragment_lv_home_0", R.layout.fragment_lv_home);
      sKeys.put("layout/fragment_lv_mine_0", R.layout.fragment_lv_mine);
      sKeys.put("layout/fragment_lv_search_0", R.layout.fragment_lv_search);
      sKeys.put("layout/fragment_lv_tab_home_0", R.layout.fragment_lv_tab_home);
      sKeys.put("layout/fragment_lv_tv_0", R.layout.fragment_lv_tv);
      sKeys.put("layout/lv_dialog_evaluation_0", R.layout.lv_dialog_evaluation);
      sKeys.put("layout/lv_item_brand_0", R.layout.lv_item_brand);
      sKeys.put("layout/lv_item_handle_history_0", R.layout.lv_item_handle_history);
      sKeys.put("layout/lv_item_hot_brand_0", R.layout.lv_item_hot_brand);
      sKeys.put("layout/lv_item_search_0", R.layout.lv_item_search);
    }
  }
}
