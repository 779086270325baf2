/*
 * Lists train regulation articles with a title, a short text preview and a cover image, and
 * reports taps through OnItemClickListener with the row's position and item. The preview is the
 * item's short content when present; otherwise it is getShortContent applied to the full content.
 * Views are inflated with the Context passed at construction rather than the parent's Context.
 */
package com.renbevio.gaotiehcpcxs.fragment.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevio.gaotiehcpcxs.R;
import com.renbevio.gaotiehcpcxs.bean.TrainRegulationItem;

import java.util.List;

/**
 * 图文咨询列表适配器
 */
public class TrainRegulationAdapter extends RecyclerView.Adapter<TrainRegulationAdapter.ViewHolder> {

    private Context context;
    private List<TrainRegulationItem> dataList;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position, TrainRegulationItem item);
    }

    public TrainRegulationAdapter(Context context, List<TrainRegulationItem> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_train_regulation, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TrainRegulationItem item = dataList.get(position);
        
        // 设置标题
        holder.tvTitle.setText(item.getTitle());
        // Titles are capped at two lines and previews at three, each cut with an ellipsis at the
        // end.
        holder.tvTitle.setMaxLines(2);
        holder.tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        
        // 设置内容预览
        String content = item.getShortContent() != null ? item.getShortContent() : 
                getShortContent(item.getContent(), 100);
        holder.tvContent.setText(content);
        holder.tvContent.setMaxLines(3);
        holder.tvContent.setEllipsize(TextUtils.TruncateAt.END);
        // The cover is chosen by article id: ids 2, 3 and 4 have their own icons, and every other
        // id, including 1 and any unknown id, uses the first icon.
        int cover;
        if (item.getId() == 2) {
            cover = R.mipmap.ic_home_news_icon2;
        } else if (item.getId() == 3) {
            cover = R.mipmap.ic_home_news_icon3;
        } else if (item.getId() == 4) {
            cover = R.mipmap.ic_home_news_icon4;
        } else {
            cover = R.mipmap.ic_home_news_icon1;
        }
        holder.iv_cover_item.setBackgroundResource(cover);
        // 设置点击事件
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // Passes the position captured when this row was bound, together with its item.
                listener.onItemClick(position, item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * 获取内容预览
     */
    private String getShortContent(String content, int maxLength) {
        // A null content becomes an empty preview. Text of at most maxLength characters is
        // returned unchanged, and longer text keeps its first maxLength characters plus "...", so
        // 150 characters with maxLength 100 give 103 characters.
        if (content == null) {
            return "";
        }
        if (content.length() <= maxLength) {
            return content;
        }
        return content.substring(0, maxLength) + "...";
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvContent;
        ImageView iv_cover_item;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            iv_cover_item = itemView.findViewById(R.id.iv_cover_item);
        }
    }
}
