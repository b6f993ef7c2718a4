/*
 * Runs as a JUnit test but asserts nothing; its printed output is the result. show starts each
 * screen and prints its title. It then prints the view tree under android.R.id.content through the
 * recursive print. Last, it reports whether this start opened a new dialog. Both screens run in
 * order within one test, so they share one Robolectric app and its preferences.
 */
package com.example.webviewurltest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** 启动命令（不是测试）：像 Android 一样在 Robolectric 里启动两个页面，打印视图、加载的地址、隐私接口名和隐私弹窗是否打开 */
@RunWith(RobolectricTestRunner.class)
public class StartScreens {

    @Test
    public void start() {
        show(WebViewUrlTestActivity.class);
        show(WebViewLazyInitActivity.class);
    }

    private static void show(Class<? extends Activity> screen) {
        // Taken before the start so a dialog left by the earlier screen isn't counted as this
        // one's.
        Dialog before = ShadowDialog.getLatestDialog();
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        System.out.println("== " + activity.getTitle() + " (" + activity.getClass().getSimpleName() + ")");
        print(activity.findViewById(android.R.id.content), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // If no new dialog opened, dialog equals before (both may be null), and the && stops
        // before isShowing is called.
        boolean open = dialog != before && dialog.isShowing();
        System.out.println("  隐私弹窗: " + (open ? "已打开" : "未打开"));
    }

    private static void print(View view, String indent) {
        String line = indent + view.getClass().getSimpleName();
        // getResourceEntryName throws for an id it can't find, so views without an id print only
        // their class name.
        if (view.getId() != View.NO_ID) {
            line += " @id/" + view.getResources().getResourceEntryName(view.getId());
        }
        if (view instanceof WebView) {
            line += " 加载: " + shadowOf((WebView) view).getLastLoadedUrl() + " 页面接口: "
                    + (shadowOf((WebView) view).getJavascriptInterface(WebViewUrlTestActivity.PRIVACY_JS_NAME) != null
                    ? WebViewUrlTestActivity.PRIVACY_JS_NAME : "无");
        }
        System.out.println(line);
        // Depth first: each child prints right after its parent, indented two more spaces.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
