/*
 * Carries the index tag by which SuspensionDecoration groups rows, rows with equal tags sharing
 * one title; subclasses supply the shown text and whether it needs pinyin conversion.
 */
package com.alnevia.store.widget.suspension.bean;

import com.alnevia.store.base.BaseBean;

/**
 * 带索引标签的条目：标签相同的条目归在同一个悬停标题下
 */
public abstract class BaseIndexPinyinBean extends BaseBean {

    private String baseIndexTag;

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }

    /** 需要显示的真实数据 */
    public abstract String getTarget();

    /** 是否需要把 target 转换成拼音 */
    public abstract boolean isNeedToPinyin();
}
