/*
 * Ad library stand-in (stubs/): no ad service is reached. The stand-in serves the ads listed in
 * inventory.properties beside this file, and its results come on the main looper.
 */
package com.huawei.hms.ads;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class Inventory {
    /** The error code of a load for an id that the inventory does not list in that format. */
    public static final int ERROR_NO_AD = 3;
    private static Properties ads;

    /** The value of key for the placement id, or null. */
    public static synchronized String get(String id, String key) {
        if (ads == null) {
            ads = new Properties();
            try (InputStream in = Inventory.class.getResourceAsStream("inventory.properties")) {
                ads.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("ad inventory unreadable", e);
            }
        }
        return ads.getProperty(id + "." + key);
    }

    public static boolean serves(String id, String format) {
        return format.equals(get(id, "format"));
    }

    /** A time of the ad in ms (see inventory.properties), 0 when it gives none. */
    public static long millis(String id, String key) {
        String value = get(id, key);
        return value == null ? 0 : Long.parseLong(value);
    }

    /** Fills an ad's frame: its title, a tap on it is a click, and a close control. */
    public static void fill(FrameLayout frame, String id, View.OnClickListener onClick, View.OnClickListener onClose) {
        frame.setBackgroundColor(Color.rgb(0x15, 0x65, 0xC0));
        TextView title = new TextView(frame.getContext());
        title.setText(get(id, "title"));
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);
        frame.addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        Button close = new Button(frame.getContext());
        close.setText("Close");
        close.setOnClickListener(onClose);
        frame.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        frame.setOnClickListener(onClick);
    }
}
