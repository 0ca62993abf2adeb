/*
 * Shows header views above the items of a normal RecyclerView adapter. setAdapter never installs
 * the given adapter directly; it becomes the real adapter inside one WrapAdapter. The wrapper
 * counts the headers first and shifts every real position by the header count, for view types,
 * creation, binding and change events. Adding a header refreshes the whole list.
 */
package com.alnevia.store.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持头部 View 的 RecyclerView：头部排在适配器的条目之前
 */
public class WrapRecyclerView extends RecyclerView {

    private final List<View> mHeaderViews = new ArrayList<>();
    private final WrapAdapter mWrapAdapter = new WrapAdapter();

    public WrapRecyclerView(@NonNull Context context) {
        super(context);
    }

    public WrapRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // The given adapter is wrapped, not installed, so getAdapter returns the wrapper. A null
        // adapter leaves only the headers.
        mWrapAdapter.setRealAdapter(adapter);
        super.setAdapter(mWrapAdapter);
    }

    public View addHeaderView(int layoutId) {
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addHeaderView(view);
        return view;
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        mWrapAdapter.notifyDataSetChanged();
    }

    public List<View> getHeaderViews() {
        // Returns the live list. Changing it directly does not notify the adapter, unlike
        // addHeaderView.
        return mHeaderViews;
    }

    /** Hands header rows its own views and every other row to the real adapter. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private final class WrapAdapter extends Adapter<ViewHolder> {

        private static final int HEADER_TYPE = Integer.MIN_VALUE;
        private Adapter mRealAdapter;
        // Forwards the real adapter's change events, shifted past the headers. With 2 headers,
        // items inserted at real position 0 are announced at position 2.
        private final AdapterDataObserver mObserver = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyItemRangeChanged(start + mHeaderViews.size(), count);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start + mHeaderViews.size(), count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start + mHeaderViews.size(), count);
            }
        };

        void setRealAdapter(Adapter adapter) {
            if (mRealAdapter != null) {
                // Detaches from the previous adapter so its later changes stop reaching this
                // wrapper.
                mRealAdapter.unregisterAdapterDataObserver(mObserver);
            }
            mRealAdapter = adapter;
            if (adapter != null) {
                adapter.registerAdapterDataObserver(mObserver);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return mHeaderViews.size() + (mRealAdapter == null ? 0 : mRealAdapter.getItemCount());
        }

        @Override
        public int getItemViewType(int position) {
            if (position < mHeaderViews.size()) {
                // Each header gets its own view type. The second header, at index 1, gets
                // Integer.MIN_VALUE + 1.
                return HEADER_TYPE + position;
            }
            return mRealAdapter.getItemViewType(position - mHeaderViews.size());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Turns a header type back into an index. For a real type the subtraction overflows to
            // a negative number: 5 minus Integer.MIN_VALUE wraps to Integer.MIN_VALUE + 5.
            // Non-negative real types therefore go to the real adapter.
            int header = viewType - HEADER_TYPE;
            if (header >= 0 && header < mHeaderViews.size()) {
                View view = mHeaderViews.get(header);
                // A view can have only one parent, so the header is detached from any earlier
                // parent before a new holder wraps it.
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                return new ViewHolder(view) {};
            }
            return mRealAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Header views are already complete and need no binding.
            if (position >= mHeaderViews.size()) {
                mRealAdapter.onBindViewHolder(holder, position - mHeaderViews.size());
            }
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            // Lets the real adapter do its own setup when the wrapper is attached.
            if (mRealAdapter != null) {
                mRealAdapter.onAttachedToRecyclerView(recyclerView);
            }
        }
    }
}
