// Stand-in for the Adjust attribution SDK's attribution record (see com.adjust.sdk.Adjust).
package com.adjust.sdk;

public class AdjustAttribution {
}
