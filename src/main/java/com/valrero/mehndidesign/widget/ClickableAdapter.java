/*
 * RecyclerView adapter base that adds AdapterView-style item click and long-click callbacks.
 * ClickableViewHolder forwards its row taps to dispatchClick and dispatchLongClick, which pass
 * null as the AdapterView along with the row view, the holder's current adapter position and its
 * item id.
 */
package com.valrero.mehndidesign.widget;

import android.support.v7.widget.RecyclerView;
import android.widget.AdapterView;

public abstract class ClickableAdapter extends RecyclerView.Adapter {

    private AdapterView.OnItemClickListener onItemClickListener;
    private AdapterView.OnItemLongClickListener onItemLongClickListener;

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    void dispatchClick(ClickableViewHolder holder) {
        if(onItemClickListener != null) {
            // getAdapterPosition gives NO_POSITION (-1) if the item was removed before the tap is
            // handled; with no listener set the tap does nothing.
            onItemClickListener.onItemClick(null, holder.itemView, holder.getAdapterPosition(), holder.getItemId());
        }
    }

    void dispatchLongClick(ClickableViewHolder holder) {
        if(onItemLongClickListener != null) {
            onItemLongClickListener.onItemLongClick(null, holder.itemView, holder.getAdapterPosition(), holder.getItemId());
        }
    }
}
