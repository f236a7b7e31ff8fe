// Stand-in for the Adjust attribution SDK's listener (see com.adjust.sdk.Adjust).
package com.adjust.sdk;

public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}
