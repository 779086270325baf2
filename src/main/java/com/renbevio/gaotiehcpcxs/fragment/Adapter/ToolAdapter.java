/*
 * Binds each tool entry of one group to the item_tool layout and shows only the tool's name; click
 * handling is attached by the owner of the adapter, such as ToolHeadAdapter.
 */
package com.renbevio.gaotiehcpcxs.fragment.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renbevio.gaotiehcpcxs.R;
import com.renbevio.gaotiehcpcxs.bean.ToolBean;

import java.util.List;

public class ToolAdapter extends BaseQuickAdapter<ToolBean.Data.Tools, BaseViewHolder> {
    public ToolAdapter(List<ToolBean.Data.Tools> data) {
        super(R.layout.item_tool, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ToolBean.Data.Tools item) {
        holder.setText(R.id.tv_name, item.getName());
    }
}
