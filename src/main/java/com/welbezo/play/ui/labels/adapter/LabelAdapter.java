/*
 * Shows a list of Label objects as tag rows in a RecyclerView: each row carries the label text
 * and, depending on the label's type, an optional badge with its own background and caption. Taps
 * on a row are forwarded to a single OnTagClickListener with the row's position, so the caller
 * maps that position back to its own list.
 */
package com.welbezo.play.ui.labels.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welbezo.play.R;
import com.welbezo.play.model.datatype.Labels.Label;

import java.util.ArrayList;

public class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.ViewHolder> {


    private Context context;
    /**
     * Held by reference, not copied, and read directly by getItemCount and onBindViewHolder, so a
     * caller that changes this list must notify the adapter.
     */
    private ArrayList<Label> labels;
    private LayoutInflater inflater;

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    /**
     * Set through setOnTagClickListener; a row tap calls it without a null check, so it has to be
     * set before rows can be clicked.
     */
    private OnTagClickListener onTagClickListener;

    public LabelAdapter(ArrayList<Label> labels, Context context) {
        this.labels = labels;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_tag, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Label label = labels.get(position);
        int type = label.getType();
        // Type 0 hides the badge, 1 shows the first badge style, and any other value, negative
        // ones included, falls through to the second style. Visibility is set on every bind
        // because holders are reused for other labels.
        if (type == 0) {
            holder.tv_tag_type.setVisibility(View.GONE);
        } else if (type == 1) {
            holder.tv_tag_type.setVisibility(View.VISIBLE);
            holder.tv_tag_type.setBackgroundResource(R.drawable.tv_tag_bg_recommend);
            holder.tv_tag_type.setText("推荐");
        } else {
            holder.tv_tag_type.setVisibility(View.VISIBLE);
            holder.tv_tag_type.setBackgroundResource(R.drawable.tv_tag_bg_recent);
            holder.tv_tag_type.setText("最近");
        }
        holder.tv_tag_name.setText(label.getText());
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTagClickListener.onTagClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_root;
        TextView tv_tag_name;
        TextView tv_tag_type;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_root = (LinearLayout) itemView.findViewById(R.id.ll_root);
            tv_tag_name = (TextView) itemView.findViewById(R.id.tv_tag_name);
            tv_tag_type = (TextView) itemView.findViewById(R.id.tv_tag_type);
        }
    }

    public interface OnTagClickListener {
        void onTagClick(int position);
    }
}
