/* Stand-in for the Qiyu (NetEase customer service) SDK's options, which the app hands to the SDK's
 * init; the app sets none, so the UI customization stays null (the defaults). */
package com.qiyukf.unicorn.api;

import java.io.Serializable;

public class YSFOptions implements Serializable {
    public UICustomization uiCustomization;
}
