/*
 * Shows a full-width, centered dialog listing update notes, with a button that opens a download
 * URL in the browser and a close button. The dialog appears only when show() finds, through
 * AppUtil.isUpdate, that the given version counts as an update; otherwise show() returns without
 * displaying anything. When isForceUpdate equals 1, the close button is hidden and both back-press
 * and outside-touch cancelling are turned off, so the user cannot dismiss it. The views are built
 * in onCreate, which the dialog framework runs on the first successful show.
 */
package com.alnevia.store.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevia.store.R;
import com.alnevia.store.app.Constants;
import com.alnevia.store.utils.AppUtil;
import com.alnevia.store.utils.EmptyUtil;

import java.util.List;

/**
 * 版本更新弹窗
 */
public class UpdateDialog extends Dialog {


    private Context mContext;
    private ImageView mImageClose;
    private List<String> contentList;
    private int isForceUpdate;
    private String version;
    /**
     * Download address opened by the action button; the constructor without an apkUrl parameter
     * keeps this default.
     */
    private String apkUrl = Constants.APK_WEB_URL;

    public UpdateDialog(Context context, int isForceUpdate, String version, List<String> contentList) {
        super(context, R.style.AlertDialogStyle);
        mContext = context;
        this.isForceUpdate = isForceUpdate;
        this.version = version;
        this.contentList = contentList;
    }

    public UpdateDialog(Context context, int isForceUpdate, String version, List<String> contentList, String apkUrl) {
        super(context, R.style.AlertDialogStyle);
        mContext = context;
        this.apkUrl = apkUrl;
        this.isForceUpdate = isForceUpdate;
        this.version = version;
        this.contentList = contentList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final View rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_update_layout, null);


        rootView.findViewById(R.id.dialog_update_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

        rootView.findViewById(R.id.dialog_update_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the URL without dismissing the dialog, so a forced update stays on screen
                // after the browser is launched.
                AppUtil.openBrowser(apkUrl);
            }
        });
        TextView contentView = rootView.findViewById(R.id.dialog_update_content);
        // Each note line is followed by a newline, so notes ["a", "b"] become "a\nb\n", ending
        // with a line break.
        String content = "";
        for (int i = 0; i < contentList.size(); i++) {
            content += contentList.get(i) + "\n";
        }
        contentView.setText(content);

        ImageView close = rootView.findViewById(R.id.dialog_update_close);
        if (isForceUpdate != 1) {
            close.setVisibility(View.VISIBLE);
        } else {
            close.setVisibility(View.GONE);
        }
        setCanceledOnTouchOutside(isForceUpdate != 1);
        setCancelable(isForceUpdate != 1);

        // 设置布局
        setContentView(rootView);
        // Read only after setContentView: the view was inflated with a null parent, so it gets
        // layout params only once it is attached as content. The width is then set to the full
        // screen width in pixels.
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels;
        rootView.setLayoutParams(layoutParams);
        // 获得window窗口
        Window window = getWindow();
        // 设置属性
        WindowManager.LayoutParams params = window.getAttributes();
        // Widens the window too, since the root view cannot be wider than the window that holds
        // it.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // 设置居中
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public void show() {
        // An empty version is treated as "0" before parsing, so it reaches AppUtil.isUpdate as 0
        // instead of making parseInt throw.
        if (EmptyUtil.isEmpty(version)) {
            version = "0";
        }
        // Returning before super.show() leaves the dialog hidden and onCreate not yet run.
        if (!AppUtil.isUpdate(Integer.parseInt(version))) {
            return;
        }
        super.show();
    }
}
