/*
 * Lists tool groups, and each row shows the group's type as a heading above a two-column grid of
 * that group's tools. Every bind builds a fresh ToolAdapter for the nested RecyclerView. Tapping a
 * tool opens WebActivity with that tool's url and name.
 */
package com.renbevio.gaotiehcpcxs.fragment.Adapter;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hfd.common.activity.WebActivity;
import com.renbevio.gaotiehcpcxs.R;
import com.renbevio.gaotiehcpcxs.bean.ToolBean;

import java.util.List;

public class ToolHeadAdapter extends BaseQuickAdapter<ToolBean.Data, BaseViewHolder> {
    public ToolHeadAdapter(List<ToolBean.Data> data) {
        super(R.layout.item_tool_head, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ToolBean.Data item) {
        holder.setText(R.id.tv_name, item.getType());
        RecyclerView rv = holder.findView(R.id.rv);
        // The layout manager and the nested adapter are recreated on each bind, so a recycled row
        // never keeps the previous group's tools.
        rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        final ToolAdapter toolAdapter = new ToolAdapter(item.getTools());
        rv.setAdapter(toolAdapter);
        toolAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getContext(), WebActivity.class);
                // Looks up the tool through the nested adapter's own data, so position counts
                // within this group's grid, not within the outer list.
                intent.putExtra("url", toolAdapter.getData().get(position).getUrl());
                intent.putExtra("title", toolAdapter.getData().get(position).getName());
                getContext().startActivity(intent);
            }
        });
    }
}
