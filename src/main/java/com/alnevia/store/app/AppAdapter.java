/*
 * Base RecyclerView adapter that holds a list of items together with paging state: the current
 * page, a last-page flag and a free tag object. Items come in through setData, addData,
 * addSingleData and the item methods, each followed by the matching notify call. pullData chooses
 * replace or append by page number and sets the last-page flag by comparing the page size with
 * Constants.PAGE_SIZE, which is a string parsed on every call. refreshAdapter wraps pullData for
 * screens that have a refresh layout and a status view. The list passed to setData is stored
 * itself, so later add, clear and remove calls change that list and need it to be modifiable.
 */
package com.alnevia.store.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.alnevia.store.action.StatusAction;
import com.alnevia.store.base.BaseAdapter;
import com.alnevia.store.utils.EmptyUtil;
import com.alnevia.store.utils.LogUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : RecyclerView 适配器基类
 */
public abstract class AppAdapter<T> extends BaseAdapter<BaseAdapter<?>.ViewHolder> {

    // RecyclerView 数据
    private List<T> mDataSet;

    // 是否最后一页
    private boolean		mLastPage;

    // 页码
    private int			mPageNumber = 1;

    // 标记对象
    private Object      mTag;

    public AppAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return getCount();
    }

    /**
     * 获取列表总数
     */
    public int getCount() {
        return mDataSet == null ? 0 : mDataSet.size();
    }

    /**
     * 设置列表数据，注意数据较大时候，建议子线程中计算，通过 Handler 提交到主线程当中
     *
     * @param data        数据
     */
    public void setData(@Nullable List<T> data) {
        // Stores the caller's list rather than a copy; a null list makes the adapter empty. A full
        // notify discards the previous size.
        mDataSet = data;

        notifyDataSetChanged();
    }


    /**
     * 加载下一页数据，注意数据较大时候，建议子线程中计算，通过 Handler 提交到主线程当中
     *
     * @param data       数据
     * @param realDataSize 数据真实数量
     */
    public boolean pullData(int pageNumber, @Nullable List<T> data, int realDataSize) {
        // 设置当前页码
        setPageNumber(pageNumber);
        // Page 1 or lower replaces the list; higher pages append. The last-page test uses
        // realDataSize instead of data.size(), so a caller that filtered the page can still report
        // how many rows were received: with a page size of 20, realDataSize 20 keeps more pages
        // available even if data holds 15 items.
        if (mPageNumber <= 1) {
            setData(data);
        } else {
            addData(data);
        }

        // 是否已经没有更多数据
        if (data == null) {
            // 设置为最后一页
            setLastPage(true);
        } else {
            // 判断收集到的数据是否少于分页数量
            if (realDataSize < Integer.parseInt(Constants.PAGE_SIZE)) {
                // 设置为最后一页
                setLastPage(true);
            } else {
                // 设置还有下一页
                setLastPage(false);
            }
        }
        return isLastPage();
    }

    /**
     * 加载下一页数据，注意数据较大时候，建议子线程中计算，通过 Handler 提交到主线程当中
     *
     * @param data       数据
     */
    public boolean pullData(int pageNumber, @Nullable List<T> data) {
        // 设置当前页码
        setPageNumber(pageNumber);
        // Same as the other overload but counts data itself: with a page size of 20, 20 items
        // leave more pages and 7 items mark the last page. Null data also marks the last page; on
        // a later page addData ignores it.
        if (mPageNumber <= 1) {
            setData(data);
        } else {
            addData(data);
        }

        // 是否已经没有更多数据
        if (data == null) {
            // 设置为最后一页
            setLastPage(true);
        } else {
            // 判断收集到的数据是否少于分页数量
            if (data.size() < Integer.parseInt(Constants.PAGE_SIZE)) {
                // 设置为最后一页
                setLastPage(true);
            } else {
                // 设置还有下一页
                setLastPage(false);
            }
        }
        return isLastPage();
    }

    public void refreshAdapter(int emptyViewId, StatusAction statusAction,
                               RefreshLayout refreshLayout, int pageNumber,
                               List<T> dataList, int realDataSize,
                               View.OnClickListener onRetryClickListener) {
        // Either missing collaborator logs an error and returns without touching the adapter or
        // the refresh indicators.
        if (statusAction == null) {
            LogUtils.e("AppAdapter => refreshAdapter => StatusAction is null");
            return;
        }
        if (refreshLayout == null) {
            LogUtils.e("AppAdapter => refreshAdapter => RefreshLayout is null");
            return;
        }
        // Set before the empty check below; pullData later sets it again to the same value.
        mPageNumber = pageNumber;
        // 停止刷新
        refreshLayout.finishRefresh();
        // 停止加载
        refreshLayout.finishLoadMore();

        // Only an empty first page shows the empty state. An empty later page goes to pullData,
        // which appends nothing and, since size 0 is below the page size, reports the last page so
        // no-more-data is shown.
        if (mPageNumber <= 1 && EmptyUtil.isEmpty(dataList)) {
            setData(null);
            statusAction.showEmpty(emptyViewId, onRetryClickListener);
        } else {
            // 切换到完成状态
            statusAction.showComplete();
            // 让适配器加载下一页数据
            if (pullData(pageNumber, dataList, realDataSize)) {
                // 提示用户已经全部加载完毕
                refreshLayout.setNoMoreData(true);
            }
        }
    }

    public void refreshAdapter(int emptyViewId, StatusAction statusAction,
                               RefreshLayout refreshLayout, int pageNumber,
                               List<T> dataList, View.OnClickListener onRetryClickListener) {
        if (statusAction == null) {
            LogUtils.e("AppAdapter => refreshAdapter => StatusAction is null");
            return;
        }
        if (refreshLayout == null) {
            LogUtils.e("AppAdapter => refreshAdapter => RefreshLayout is null");
            return;
        }
        mPageNumber = pageNumber;
        // 停止刷新
        refreshLayout.finishRefresh();
        // 停止加载
        refreshLayout.finishLoadMore();

        // Same flow as the overload above, except the last-page test counts dataList instead of a
        // separate real size.
        if (mPageNumber <= 1 && EmptyUtil.isEmpty(dataList)) {
            setData(null);
            statusAction.showEmpty(emptyViewId, onRetryClickListener);
        } else {
            // 切换到完成状态
            statusAction.showComplete();
            // 让适配器加载下一页数据
            if (pullData(pageNumber, dataList)) {
                // 提示用户已经全部加载完毕
                refreshLayout.setNoMoreData(true);
            }
        }
    }

    public void refreshAdapter(StatusAction statusAction,
                               RefreshLayout refreshLayout, int pageNumber,
                               List<T> dataList,
                               View.OnClickListener onRetryClickListener) {
        // Passes the fixed empty view id 1.
        refreshAdapter(1, statusAction, refreshLayout,
                        pageNumber, dataList, onRetryClickListener);
    }

    /**
     * 获取数据
     *
     * @return              返回当前的数据集合
     */
    public List<T> getData() {
        // The stored list itself, or null if none was set.
        return mDataSet;
    }

    /**
     * 加载下一页数据，注意数据较大时候，建议子线程中计算，通过 Handler 提交到主线程当中
     *
     * @param data      数据
     */
    public void addData(@Nullable List<T> data) {
        // Null or empty input is ignored.
        if (data != null && data.size() != 0) {
            if (mDataSet != null && mDataSet.size() != 0) {
                // Appends and notifies the inserted range starting at the old size: 10 items plus
                // 5 new notifies the range starting at 10 with count 5.
                mDataSet.addAll(data);
                // 原列表为空时整体刷新
                if (mDataSet.size() - data.size() == 0) {
                    notifyDataSetChanged();
                } else {
                    // 局部刷新
                    notifyItemRangeInserted(mDataSet.size() - data.size(), data.size());
                }
            } else {
                // With no current items the incoming list is adopted as the data set, so later
                // appends modify the caller's list.
                setData(data);
            }
        }
    }

    /**
     * 加载数据
     *
     * @param data      单个数据
     */
    public void addSingleData(T data) {
        // Null items are ignored.
        if (data == null) {
            return;
        }
        // Appending one item notifies the range starting at the new last index with count 1.
        if (mDataSet != null && mDataSet.size() != 0) {
            mDataSet.add(data);
            // 局部刷新
            notifyItemRangeInserted(mDataSet.size() - 1, 1);
        } else {
            // An empty or missing list is replaced by a fresh list holding just this item.
            ArrayList<T> dataSet = new ArrayList<>();
            dataSet.add(data);
            setData(dataSet);
        }
    }

    /**
     * 清空数据
     */
    public void clearData() {
        // Nothing is notified when the list is already null or empty.
        if (mDataSet != null && mDataSet.size() != 0) {
            mDataSet.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * 获取某条位置的数据
     *
     * @param position      索引位置
     */
    public T getItem(int position) {
        // No bounds or null checks: position must be a valid index of an existing list.
        return mDataSet.get(position);
    }

    /**
     * 设置条目数据
     *
     * @param position      条目位置
     * @param item          要替换的数据
     */
   public void setItem(int position, T item) {
        if (mDataSet == null) mDataSet = new ArrayList<>();
        // position must already exist; set() never grows the list, even the one just created.
        mDataSet.set(position, item);
        notifyItemChanged(position);
    }

    /**
     * 添加一条数据
     *
     * @param item          要添加的数据
     */
   public void addItem(T item) {
        if (mDataSet == null) mDataSet = new ArrayList<>();
        // Appends by delegating with the current size as the position.
        addItem(mDataSet.size(), item);
    }

    /**
     * 添加一条数据
     *
     * @param position      索引位置
     * @param item          要添加的数据
     */
   public void addItem(int position, T item) {
        if (mDataSet == null) mDataSet = new ArrayList<>();
        // Positions at or beyond the size append, and the notified position is corrected to the
        // real index: with 3 items and position 10, the item lands at index 3 and index 3 is
        // notified.
        if (position < mDataSet.size()) {
            mDataSet.add(position, item);
        } else {
            mDataSet.add(item);
            position = mDataSet.size() - 1;
        }
        notifyItemInserted(position);
    }

    /**
     * 移除一条数据
     *
     * @param item      要移除的数据
     */
   public void removeItem(T item) {
        // Matches with equals and removes only the first match; an item not in the list is
        // ignored.
        int index = mDataSet.indexOf(item);
        if (index != -1) {
            removeItem(index);
        }
    }

    /**
     * 移除一条数据
     *
     * @param position      索引位置
     */
   public void removeItem(int position) {
        // position must be a valid index of an existing list.
        mDataSet.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * 获取当前页码
     */
    public int getPageNumber() {
        return mPageNumber;
    }

    /**
     * 设置当前页码
     */
    public void setPageNumber(int pageNumber) {
        // pullData and refreshAdapter set this from the incoming page number.
        mPageNumber = pageNumber;
    }

    /**
     * 是否已加载所有数据
     */
    public boolean isLastPage() {
        return mLastPage;
    }

    /**
     * 设置加载所有数据状态
     */
    public void setLastPage(boolean lastPage) {
        mLastPage = lastPage;
    }

    /**
     * 获取tag对象
     */
    public Object getTag() {
        return mTag;
    }

    /**
     * 设置tag对象
     */
    public void setTag(Object tag) {
        mTag = tag;
    }

    /**
     *    desc   : RecyclerView 适配器 ViewHolder 基类
     */
    public class SimpleViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        public SimpleViewHolder(int id) {
            // Inflates with mRecyclerView as the parent for layout params but without attaching,
            // so the RecyclerView adds the view itself.
            this(LayoutInflater.from(getContext()).inflate(id, mRecyclerView, false));
        }

        public SimpleViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindView(int position) {

        }
    }

    /**
     * Same role as SimpleViewHolder, but final, and the layout id goes straight to the base
     * holder's constructor.
     */
    public final class SimpleHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        public SimpleHolder(int id) {
            super(id);
        }

        public SimpleHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindView(int position) {

        }
    }
}
