/*
 * Host framework replacement (stubs/): the host's ad manager. The app hands it its Activity; it
 * keeps one container a name in that activity, shows native data as a plain view and closes ads.
 */
package com.vimedia.ad.common;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vimedia.ad.nat.NativeAdData;
import com.vimedia.core.common.utils.LogUtils;

import app.lib.base.core.common.AppHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ADManager {
    private static ADManager instance;
    private Activity activity;
    private final HashMap<String, ViewGroup> containers = new HashMap<>();

    public static ADManager getInstance() {
        if (instance == null) {
            instance = new ADManager();
        }
        return instance;
    }

    /** The app's activity, and with it the application that AppHolder gives. */
    public void setActivity(Activity activity) {
        this.activity = activity;
        containers.clear();
        AppHolder.getInstance().setApplication(activity.getApplication());
    }

    public Activity getActivity() {
        return activity;
    }

    public Application getApplication() {
        return AppHolder.getInstance().getApplication();
    }

    public ViewGroup getContainer(String name) {
        ViewGroup container = containers.get(name);
        if (container == null) {
            container = new FrameLayout(activity);
            activity.addContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            containers.put(name, container);
        }
        return container;
    }

    public void setSdkInitState(int state) {
        LogUtils.i(ADParam.HOST_LOG, "sdkInitState=" + state);
    }

    /** Shows the param's native data: title, description and button text, plus its media view. */
    public void openAd(ADParam param, ADContainer container) {
        NativeAdData data = param.nativeData;
        LinearLayout adView = new LinearLayout(container.getActivity());
        adView.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(container.getActivity());
        title.setText(data.getTitle());
        adView.addView(title);
        TextView desc = new TextView(container.getActivity());
        desc.setText(data.getDesc());
        adView.addView(desc);
        if (data.getMediaView() != null) {
            adView.addView(data.getMediaView());
        }
        Button button = new Button(container.getActivity());
        button.setText(data.getButtonText());
        adView.addView(button);
        container.addADView(adView, param.getType());
        List<View> clickViews = new ArrayList<>();
        clickViews.add(button);
        data.registerView(adView, clickViews);
    }

    public void closeAd(ADParam param) {
        if (param.closeListener != null) {
            param.closeListener.onClose();
        }
        param.setStatusClosed();
    }
}
