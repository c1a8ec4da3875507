// Stand-in for com.tapadoo.alerter.Alerter (not served), not the real library: a banner with an
// icon, a title and a text, added on top of the activity's window and removed after DURATION ms.
package com.tapadoo.alerter;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class Alerter {
    public static final long DURATION = 3000L;
    private final Activity activity;
    private CharSequence title;
    private CharSequence text;
    private int iconRes;
    private int backgroundColor = 0xFF2E7D32;

    private Alerter(Activity activity) {
        this.activity = activity;
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    public Alerter setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public Alerter setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public Alerter setIcon(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public Alerter setBackgroundColorRes(int colorRes) {
        this.backgroundColor = activity.getResources().getColor(colorRes, activity.getTheme());
        return this;
    }

    /** Shows the banner and returns it. */
    public LinearLayout show() {
        // Returns a plain LinearLayout, where the library's show returns its Alert view.
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        final LinearLayout alert = new LinearLayout(activity);
        alert.setBackgroundColor(backgroundColor);
        alert.setGravity(Gravity.CENTER_VERTICAL);
        ImageView icon = new ImageView(activity);
        if (iconRes != 0) icon.setImageResource(iconRes);
        alert.addView(icon);
        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextColor(0xFFFFFFFF);
        texts.addView(titleView);
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setTextColor(0xFFFFFFFF);
        texts.addView(textView);
        alert.addView(texts);
        decor.addView(alert, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        alert.postDelayed(new Runnable() {
            @Override
            public void run() {
                decor.removeView(alert);
            }
        }, DURATION);
        return alert;
    }
}
