/*
 * Host framework replacement (stubs/): the native ad data a plug-in hands the host. Built for a
 * param, it is that param's native data; the host shows it and registers its view here.
 */
package com.vimedia.ad.nat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.vimedia.ad.common.ADParam;

import java.util.List;

public class NativeAdData {

    /** Told of the view the host shows the ad in, and of the views that take clicks. */
    public interface RegisterViewListener {
        void onRegisterView(ViewGroup adView, List<View> clickViews);
    }

    private Object adData;
    private String title;
    private String desc;
    private String buttonText;
    private String adSource;
    private String iconUrl;
    private List<String> imageList;
    private String renderType;
    private View mediaView;
    private RegisterViewListener adViewListener;

    public NativeAdData(Context context, ADParam adParam) {
        adParam.setNativeData(this);
    }

    public void setAdData(Object adData) {
        this.adData = adData;
    }

    public Object getAdData() {
        return adData;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public void setRenderType(String renderType) {
        this.renderType = renderType;
    }

    public String getRenderType() {
        return renderType;
    }

    public void setMediaView(View mediaView) {
        this.mediaView = mediaView;
    }

    public View getMediaView() {
        return mediaView;
    }

    public void setAdViewListener(RegisterViewListener listener) {
        this.adViewListener = listener;
    }

    public void registerView(ViewGroup adView, List<View> clickViews) {
        if (adViewListener != null) {
            adViewListener.onRegisterView(adView, clickViews);
        }
    }
}
