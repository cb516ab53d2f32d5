/* Stand-in for the Qiyu (NetEase customer service) SDK's chat screen customization: a cover image
 * url (a), a background colour (b) and the input panel's colour (c). */
package com.qiyukf.nim.uikit.session;

import java.io.Serializable;

public class a_2 implements Serializable {
    public String a;
    public int b;
    public int c;
}
