/*
 * Extension that ends both the refresh and the load-more state together.
 */
package com.alnevia.store.widget.viewextend

import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 简化finishRefresh 和 finishLoadMore
 *
 */
fun SmartRefreshLayout.finish(){
    this.finishRefresh()
    this.finishLoadMore()
}
