package com.xm.newcmysdk.ad.vivo;

import com.ym.sdk.YMSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * The click areas of vivo native ads. The ym param "<adType>ClickArea" lists an ad type's area
 * heights in dp, comma separated; absent means that type shows no click area.
 */
public class ClickAreaManager {
    public static final ClickAreaManager INSTANCE = new ClickAreaManager();

    public boolean isShowClickArea(String adType) {
        // True when the setting holds at least one non-blank value.
        return !getNativeClickValue(adType).isEmpty();
    }

    public List<String> getNativeClickValue(String adType) {
        List<String> values = new ArrayList<>();
        // An absent param gives "", which yields an empty list. For example, "40, 60" gives ["40",
        // "60"].
        for (String value : YMSDK.getParams(adType + "ClickArea").split(",")) {
            if (!value.trim().isEmpty()) {
                values.add(value.trim());
            }
        }
        return values;
    }
}
