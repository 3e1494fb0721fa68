// Stand-in for TwinklingRefreshLayout's OnAnimEndListener: told when a header/bottom finish animation ends.
package com.lcodecore.tkrefreshlayout;

public interface OnAnimEndListener {
    void onAnimEnd();
}
