// Stand-in for Advanced Luban's OnCompressListener: compression start, result file or error.
package me.shaohui.advancedluban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
