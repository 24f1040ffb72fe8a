/*
 * Host framework replacement (stubs/): the host's ad request. It keeps the values it is built
 * with, keeps each callback as its status and writes each to the host log (tag "host").
 */
package com.vimedia.ad.common;

import com.vimedia.ad.nat.NativeAdData;
import com.vimedia.core.common.utils.LogUtils;

import java.util.HashMap;

public class ADParam {
    public static final String HOST_LOG = "host";

    public interface OnCloseListener {
        void onClose();
    }

    public enum EventType { LOADDATA, LOADSUCC, LOADFAIL, SELFSHOW, SHOW, CLICKED, CLOSE }

    private final HashMap<String, String> values;
    private String status = "";
    OnCloseListener closeListener;
    NativeAdData nativeData;

    public ADParam(HashMap<String, String> values) {
        this.values = values;
    }

    /** Launch-splash (id -1) results, which no app slot waits for. */
    public static void reportEvent(String platform, EventType type, String code) {
        LogUtils.i(HOST_LOG, "id=-1 " + platform + " " + type + " " + code);
    }

    private void report(String callback, String... args) {
        status = callback;
        LogUtils.i(HOST_LOG, "id=" + getId() + " type=" + getType() + " " + callback + (args.length > 0 ? " " + String.join(",", args) : ""));
    }

    public String getStatus() {
        return status;
    }

    public int getId() {
        return Integer.parseInt(values.get("id"));
    }

    public String getCode() {
        return values.get("code");
    }

    public String getType() {
        return values.get("type");
    }

    public String getOpenType() {
        return values.get("openType");
    }

    public String getAppKey() {
        return values.get("appkey");
    }

    public String getTradeId() {
        return values.get("tradeId");
    }

    public String getSid() {
        return values.get("sid");
    }

    public void setCloseListener(OnCloseListener listener) {
        closeListener = listener;
    }

    /** Called by NativeAdData: from then on the host reads this param's native data from it. */
    public void setNativeData(NativeAdData data) {
        nativeData = data;
    }

    public void markLoaded() {
        report("markLoaded");
    }

    public void onLoaded() {
        report("onLoaded");
    }

    public void setStatusLoadSuccess() {
        report("setStatusLoadSuccess");
    }

    public void onDataLoaded() {
        report("onDataLoaded");
    }

    /** Launch-splash data (id -1) is shown at once in the host's splash container. */
    public void setNativeDataLoadSuccess(NativeAdData data) {
        nativeData = data;
        report("setNativeDataLoadSuccess");
        if (getId() == -1) {
            ADManager manager = ADManager.getInstance();
            manager.openAd(this, new ADContainer(manager.getActivity(), manager.getContainer("splash")));
        }
    }

    public void setStatusLoadFail(String code, String msg, String failCode, String reason) {
        report("setStatusLoadFail", code, msg, failCode, reason);
    }

    public void onOpenSuccess() {
        report("onOpenSuccess");
    }

    public void openSuccess() {
        onOpenSuccess();
    }

    public void onOpenFail(String code, String msg, String failCode, String reason) {
        report("onOpenFail", code, msg, failCode, reason);
    }

    public void openFail(String code, String msg, String failCode, String reason) {
        onOpenFail(code, msg, failCode, reason);
    }

    public void onShown() {
        report("onShown");
    }

    public void onADShow() {
        onShown();
    }

    public void onShowError(String code, String msg) {
        report("onShowError", code, msg);
    }

    public void onOpened() {
        report("onOpened");
    }

    public void onClicked() {
        report("onClicked");
    }

    public void onClosed() {
        report("onClosed");
    }

    public void setStatusClosed() {
        report("setStatusClosed");
    }
}
