/*
 * Flattens alphabetical sections and their stations into one RecyclerView list in which each
 * section title is followed by that section's stations. rebuild turns sections and the grouped map
 * into displayList, a mixed list of String headers and Station items. getItemViewType,
 * onCreateViewHolder and onBindViewHolder all tell the two kinds apart by whether the entry is a
 * String. updateData replaces both inputs and rebuilds, getPositionForSection lets an index bar
 * jump to a header's row, and tapping a station row hands that Station to OnCityClick.
 */
package com.renbevio.gaotiehcpcxs.fragment.Adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevio.gaotiehcpcxs.R;
import com.renbevio.gaotiehcpcxs.fragment.home.CityPickerActivity.Station;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 分组城市列表适配器
 */
public class CityGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private List<String> sections;
    private Map<String, List<Station>> grouped;
    /**
     * Every adapter callback uses this list, and positions index into it, so it must be rebuilt
     * before any notify call after the inputs change.
     */
    private List<Object> displayList = new ArrayList<>();
    private OnCityClick listener;

    public interface OnCityClick {
        void onCityClick(Station s);
    }

    public CityGroupAdapter(List<String> sections, Map<String, List<Station>> grouped, OnCityClick listener) {
        this.sections = sections;
        this.grouped = grouped;
        this.listener = listener;
        // sections must not be null here, since rebuild iterates it and the log below calls size
        // on it.
        rebuild();
        Log.d("CityGroupAdapter", "初始化: " + sections.size() + " 个分组");
    }

    /**
     * Walks sections in their given order, adding each header and then its stations from grouped.
     * For sections [A, B], with A mapped to two stations and B to one, displayList becomes [A, a1,
     * a2, B, b1]: five rows, three cities. A section with no map entry still gets its header row
     * with nothing under it.
     */
    private void rebuild() {
        displayList.clear();
        int cityCount = 0;
        for (String s : sections) {
            displayList.add(s);   // header
            List<Station> list = grouped.get(s);
            if (list != null) {
                displayList.addAll(list);
                cityCount += list.size();
            }
        }
        Log.d("CityGroupAdapter", "重建显示列表: " + displayList.size() + " 项 (" + cityCount + " 个城市)");
    }

    public void updateData(List<String> sections, Map<String, List<Station>> grouped) {
        this.sections = sections;
        this.grouped = grouped;
        rebuild();
        // A full refresh is used because headers and stations may shift anywhere in the flat list.
        notifyDataSetChanged();
        Log.d("CityGroupAdapter", "数据更新: " + sections.size() + " 个分组");
    }

    @Override
    public int getItemViewType(int position) {
        Object item = displayList.get(position);
        return (item instanceof String) ? TYPE_HEADER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_group_header, parent, false);
            return new HeaderVH(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_city, parent, false);
            return new ItemVH(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            String header = (String) displayList.get(position);
            ((HeaderVH) holder).tv.setText(header);
        } else {
            Station s = (Station) displayList.get(position);
            ItemVH vh = (ItemVH) holder;
            vh.tvName.setText(s.city);
            vh.tvSub.setVisibility(View.GONE);
            vh.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    Log.d("CityGroupAdapter", "点击城市: " + s.city);
                    listener.onCityClick(s);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return displayList.size();
    }

    /**
     * 根据分组字母获取位置
     */
    public int getPositionForSection(String section) {
        // Linear scan for the first header equal to section; with the example in rebuild, B
        // returns 3. It returns -1 when no header matches, so a caller that scrolls to the result
        // needs to handle -1.
        for (int i = 0; i < displayList.size(); i++) {
            if (displayList.get(i) instanceof String &&
                    ((String) displayList.get(i)).equals(section)) {
                Log.d("CityGroupAdapter", "找到分组位置: " + section + " -> " + i);
                return i;
            }
        }
        Log.d("CityGroupAdapter", "未找到分组位置: " + section);
        return -1;
    }

    static class HeaderVH extends RecyclerView.ViewHolder {
        TextView tv;
        HeaderVH(@NonNull View v) {
            super(v);
            tv = v.findViewById(R.id.tv_header);
        }
    }

    static class ItemVH extends RecyclerView.ViewHolder {
        TextView tvName, tvSub;
        ItemVH(@NonNull View v) {
            super(v);
            tvName = v.findViewById(R.id.tv_city_name);
            tvSub = v.findViewById(R.id.tv_city_sub);
        }
    }
}
