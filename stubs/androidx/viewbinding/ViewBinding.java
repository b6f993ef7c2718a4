// 替身：androidx.viewbinding 的 ViewBinding 接口（没有仓库提供它），只含绑定类用到的 getRoot()，随应用一起编译。
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
