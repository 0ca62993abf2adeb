/*
 * Base RecyclerView adapter whose view holders turn item clicks into one adapter-level listener
 * callback with the position. It remembers the attached RecyclerView for inflating rows and
 * reporting clicks, and records on each bind how far the holder's reported position is from the
 * bound one, so clicks can be mapped back.
 */
package com.alnevia.store.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alnevia.store.base.action.ResourcesAction;

/**
 * RecyclerView 适配器基类：条目点击回调给 OnItemClickListener
 */
public abstract class BaseAdapter<VH extends BaseAdapter<?>.ViewHolder> extends RecyclerView.Adapter<VH>
        implements ResourcesAction {

    private final Context mContext;
    protected RecyclerView mRecyclerView;
    private OnItemClickListener mItemClickListener;
    /** Outer position minus this adapter's position, non-zero when a wrapper adds header rows. */
    private int mPositionOffset;

    public BaseAdapter(Context context) {
        mContext = context;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Example: binding position 0 while the holder reports 1 gives offset 1; a later click at
        // layout position 3 then reports 2. The field is shared, so it holds the value from the
        // latest bind.
        mPositionOffset = holder.getAdapterPosition() - position;
        holder.onBindView(position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        mRecyclerView = null;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    /**
     * 条目 ViewHolder：整个条目的点击交给适配器的监听
     */
    public abstract class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ViewHolder(int id) {
            // Inflated against the RecyclerView without attaching, so the row takes its layout
            // params from that parent; mRecyclerView is set only once the adapter is attached.
            this(LayoutInflater.from(getContext()).inflate(id, mRecyclerView, false));
        }

        public ViewHolder(View itemView) {
            super(itemView);
            // The whole row is the click target for every holder.
            itemView.setOnClickListener(this);
        }

        public abstract void onBindView(int position);

        @Override
        public void onClick(View view) {
            int position = getLayoutPosition() - mPositionOffset;
            if (mItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mItemClickListener.onItemClick(mRecyclerView, view, position);
            }
        }
    }

    /**
     * 条目点击监听
     */
    public interface OnItemClickListener {

        void onItemClick(RecyclerView recyclerView, View itemView, int position);
    }
}
