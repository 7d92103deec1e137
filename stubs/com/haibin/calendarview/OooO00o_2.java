// Part of the stand-in for com.haibin:calendarview (served by no registry): the base of its list
// adapters, named as calendar/YearAdapter calls it: OooO0o is the context, OooO0o0 makes a
// holder, OooO0Oo binds an item to it.
package com.haibin.calendarview;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class OooO00o_2<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final Context OooO0o;
    protected final List<T> items = new ArrayList<>();

    public OooO00o_2(Context context) {
        OooO0o = context;
    }

    public abstract RecyclerView.ViewHolder OooO0o0(ViewGroup parent, int viewType);

    public abstract void OooO0Oo(RecyclerView.ViewHolder holder, T item, int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return OooO0o0(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OooO0Oo(holder, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
