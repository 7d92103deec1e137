/*
 * Stand-in for the data-binding mapper of the com.rainy.dialog library, which the app's mapper
 * lists among its dependencies: the dialogs bind the caller's layouts, so it holds no layouts.
 */
package com.rainy.dialog;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // A generated mapper names BR ids here, 0 as "_all"; this one gives null for every id.
    return null;
  }
}
