package com.zalvozo.basicroom;

import androidx.annotation.StyleRes;

// This file is one section of the larger R2 class. It holds a nested style class whose
// constants are style resource ids, from TextAppearance_MaterialComponents_Headline2 through
// Widget_AppCompat_Spinner_DropDown_ActionBar.
public final class R2 {
  /**
   * Nested holder for style ids, referenced as R2.style.Name. Every field is a static final int
   * with a constant initializer, so each is a compile-time constant. Callers can use them as
   * annotation arguments and switch case labels, which plain runtime lookups cannot serve. Because
   * such constants are copied into the calling code when it is compiled, changing a value here has
   * no effect on a caller until that caller is compiled again.
   */
  public static final class style {
    @StyleRes
    public static final int TextAppearance_MaterialComponents_Headline2=0x221c;
    @StyleRes
    public static final int TextAppearance_MaterialComponents_Headline3=0x221d;
    @StyleRes
    public static final int TextAppearance_MaterialComponents_Headline4=0x221e;
    @StyleRes
    public static final int TextAppearance_MaterialComponents_Headline5=0x221f;
    @StyleRes
    public static final int TextAppearance_MaterialComponents_Headline6=0x2220;
    @StyleRes
    public static final int TextAppearance_MaterialComponents_Overline=0x2221;
    @StyleRes
    public static final int TextAppearance_MaterialComponents_Subtitle1=0x2222;
    @StyleRes
    public static final int TextAppearance_MaterialComponents_Subtitle2=0x2223;
    @StyleRes
    public static final int TextAppearance_MaterialComponents_Tab=0x2224;
    @StyleRes
    public static final int TextAppearance_MaterialComponents_Tooltip=0x2225;
    @StyleRes
    public static final int TextAppearance_StatusBar_EventContent=0x2226;
    @StyleRes
    public static final int TextAppearance_StatusBar_EventContent_Info=0x2227;
    @StyleRes
    public static final int TextAppearance_StatusBar_EventContent_Line2=0x2228;
    @StyleRes
    public static final int TextAppearance_StatusBar_EventContent_Time=0x2229;
    @StyleRes
    public static final int TextAppearance_StatusBar_EventContent_Title=0x222a;
    @StyleRes
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item=0x222b;
    @StyleRes
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle=0x222c;
    @StyleRes
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title=0x222d;
    /**
     * TextView, TextViewSingleLine and TextView_Compat take three consecutive ids, 0x222e to
     * 0x2230. The shorter name comes first, and a following letter sorts before an underscore.
     * This is the same ordering rule that places ThemeOverlayColorAccentRed ahead of the
     * ThemeOverlay_ group.
     */
    @StyleRes
    public static final int TextView=0x222e;
    @StyleRes
    public static final int TextViewSingleLine=0x222f;
    @StyleRes
    public static final int TextView_Compat=0x2230;
    /**
     * This name sits before the ThemeOverlay_ entries because the ordering compares characters by
     * code value. Uppercase 'C' (0x43) is lower than '_' (0x5F), so the id order follows that
     * character order rather than treating the underscore as a word break. An entry inserted by a
     * different notion of alphabetical order would break the one-step increase seen through this
     * block.
     */
    @StyleRes
    public static final int ThemeOverlayColorAccentRed=0x2231;
    @StyleRes
    public static final int ThemeOverlay_AppCompat=0x2232;
    @StyleRes
    public static final int ThemeOverlay_AppCompat_ActionBar=0x2233;
    @StyleRes
    public static final int ThemeOverlay_AppCompat_Dark=0x2234;
    @StyleRes
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar=0x2235;
    @StyleRes
    public static final int ThemeOverlay_AppCompat_DayNight=0x2236;
    @StyleRes
    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar=0x2237;
    @StyleRes
    public static final int ThemeOverlay_AppCompat_Dialog=0x2238;
    @StyleRes
    public static final int ThemeOverlay_AppCompat_Dialog_Alert=0x2239;
    @StyleRes
    public static final int ThemeOverlay_AppCompat_Light=0x223a;
    @StyleRes
    public static final int ThemeOverlay_Design_TextInputEditText=0x223b;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents=0x223c;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_ActionBar=0x223d;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary=0x223e;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface=0x223f;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView=0x2240;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox=0x2241;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense=0x2242;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox=0x2243;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense=0x2244;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary=0x2245;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface=0x2246;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog=0x2247;
    /**
     * ThemeOverlay_MaterialComponents_Dark at 0x2248 and
     * ThemeOverlay_MaterialComponents_Dark_ActionBar at 0x2249 are separate ids. A name that is a
     * prefix of another shares nothing with it here beyond being numerically adjacent, so nothing
     * can be derived from one id to reach the other.
     */
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_Dark=0x2248;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar=0x2249;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog=0x224a;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_Dialog=0x224b;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert=0x224c;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework=0x224d;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_Light=0x224e;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog=0x224f;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework=0x2250;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog=0x2251;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered=0x2252;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date=0x2253;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar=0x2254;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text=0x2255;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day=0x2256;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner=0x2257;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar=0x2258;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen=0x2259;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText=0x225a;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox=0x225b;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense=0x225c;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox=0x225d;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense=0x225e;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary=0x225f;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface=0x2260;
    /**
     * Theme_ entries come only after every ThemeOverlay entry for the same reason. At the sixth
     * character, 'O' (0x4F) sorts before '_' (0x5F). So Theme_AppCompat gets 0x2261, one past
     * ThemeOverlay_MaterialComponents_Toolbar_Surface at 0x2260.
     */
    @StyleRes
    public static final int Theme_AppCompat=0x2261;
    @StyleRes
    public static final int Theme_AppCompat_CompactMenu=0x2262;
    @StyleRes
    public static final int Theme_AppCompat_DayNight=0x2263;
    @StyleRes
    public static final int Theme_AppCompat_DayNight_DarkActionBar=0x2264;
    @StyleRes
    public static final int Theme_AppCompat_DayNight_Dialog=0x2265;
    @StyleRes
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge=0x2266;
    @StyleRes
    public static final int Theme_AppCompat_DayNight_Dialog_Alert=0x2267;
    @StyleRes
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth=0x2268;
    @StyleRes
    public static final int Theme_AppCompat_DayNight_NoActionBar=0x2269;
    @StyleRes
    public static final int Theme_AppCompat_Dialog=0x226a;
    @StyleRes
    public static final int Theme_AppCompat_DialogWhenLarge=0x226b;
    @StyleRes
    public static final int Theme_AppCompat_Dialog_Alert=0x226c;
    @StyleRes
    public static final int Theme_AppCompat_Dialog_MinWidth=0x226d;
    @StyleRes
    public static final int Theme_AppCompat_Empty=0x226e;
    @StyleRes
    public static final int Theme_AppCompat_Light=0x226f;
    @StyleRes
    public static final int Theme_AppCompat_Light_DarkActionBar=0x2270;
    @StyleRes
    public static final int Theme_AppCompat_Light_Dialog=0x2271;
    @StyleRes
    public static final int Theme_AppCompat_Light_DialogWhenLarge=0x2272;
    @StyleRes
    public static final int Theme_AppCompat_Light_Dialog_Alert=0x2273;
    @StyleRes
    public static final int Theme_AppCompat_Light_Dialog_MinWidth=0x2274;
    @StyleRes
    public static final int Theme_AppCompat_Light_NoActionBar=0x2275;
    @StyleRes
    public static final int Theme_AppCompat_NoActionBar=0x2276;
    @StyleRes
    public static final int Theme_Design=0x2277;
    @StyleRes
    public static final int Theme_Design_BottomSheetDialog=0x2278;
    @StyleRes
    public static final int Theme_Design_Light=0x2279;
    @StyleRes
    public static final int Theme_Design_Light_BottomSheetDialog=0x227a;
    @StyleRes
    public static final int Theme_Design_Light_NoActionBar=0x227b;
    @StyleRes
    public static final int Theme_Design_NoActionBar=0x227c;
    @StyleRes
    public static final int Theme_Briralio_Modal=0x227d;
    @StyleRes
    public static final int Theme_Briralio_Modal_Alert=0x227e;
    @StyleRes
    public static final int Theme_Briralio_Modal_Confirm=0x227f;
    @StyleRes
    public static final int Theme_Briralio_Modal_Prompt=0x2280;
    @StyleRes
    public static final int Theme_Briralio_Modal_Prompt_EditText=0x2281;
    /**
     * The Theme_MaterialComponents group runs from 0x2282 to 0x22b2, which is 49 ids. Its Bridge
     * variants sit directly after the name they extend, because "_Bridge" is a longer form of that
     * name. For example, DayNight_Dialog_Alert is 0x228d and DayNight_Dialog_Alert_Bridge is
     * 0x228e, which is still ahead of DayNight_Dialog_Bridge at 0x228f.
     */
    @StyleRes
    public static final int Theme_MaterialComponents=0x2282;
    @StyleRes
    public static final int Theme_MaterialComponents_BottomSheetDialog=0x2283;
    @StyleRes
    public static final int Theme_MaterialComponents_Bridge=0x2284;
    @StyleRes
    public static final int Theme_MaterialComponents_CompactMenu=0x2285;
    @StyleRes
    public static final int Theme_MaterialComponents_DayNight=0x2286;
    @StyleRes
    public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog=0x2287;
    @StyleRes
    public static final int Theme_MaterialComponents_DayNight_Bridge=0x2288;
    @StyleRes
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar=0x2289;
    @StyleRes
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge=0x228a;
    @StyleRes
    public static final int Theme_MaterialComponents_DayNight_Dialog=0x228b;
    @StyleRes
    public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge=0x228c;
    @StyleRes
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert=0x228d;
    @StyleRes
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge=0x228e;
    @StyleRes
    public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge=0x228f;
    @StyleRes
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize=0x2290;
    @StyleRes
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge=0x2291;
    @StyleRes
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth=0x2292;
    @StyleRes
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge=0x2293;
    @StyleRes
    public static final int Theme_MaterialComponents_DayNight_NoActionBar=0x2294;
    @StyleRes
    public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge=0x2295;
    @StyleRes
    public static final int Theme_MaterialComponents_Dialog=0x2296;
    @StyleRes
    public static final int Theme_MaterialComponents_DialogWhenLarge=0x2297;
    @StyleRes
    public static final int Theme_MaterialComponents_Dialog_Alert=0x2298;
    @StyleRes
    public static final int Theme_MaterialComponents_Dialog_Alert_Bridge=0x2299;
    @StyleRes
    public static final int Theme_MaterialComponents_Dialog_Bridge=0x229a;
    @StyleRes
    public static final int Theme_MaterialComponents_Dialog_FixedSize=0x229b;
    @StyleRes
    public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge=0x229c;
    @StyleRes
    public static final int Theme_MaterialComponents_Dialog_MinWidth=0x229d;
    @StyleRes
    public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge=0x229e;
    @StyleRes
    public static final int Theme_MaterialComponents_Light=0x229f;
    @StyleRes
    public static final int Theme_MaterialComponents_Light_BarSize=0x22a0;
    @StyleRes
    public static final int Theme_MaterialComponents_Light_BottomSheetDialog=0x22a1;
    @StyleRes
    public static final int Theme_MaterialComponents_Light_Bridge=0x22a2;
    @StyleRes
    public static final int Theme_MaterialComponents_Light_DarkActionBar=0x22a3;
    @StyleRes
    public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge=0x22a4;
    @StyleRes
    public static final int Theme_MaterialComponents_Light_Dialog=0x22a5;
    @StyleRes
    public static final int Theme_MaterialComponents_Light_DialogWhenLarge=0x22a6;
    @StyleRes
    public static final int Theme_MaterialComponents_Light_Dialog_Alert=0x22a7;
    @StyleRes
    public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge=0x22a8;
    @StyleRes
    public static final int Theme_MaterialComponents_Light_Dialog_Bridge=0x22a9;
    @StyleRes
    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize=0x22aa;
    @StyleRes
    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge=0x22ab;
    @StyleRes
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth=0x22ac;
    @StyleRes
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge=0x22ad;
    @StyleRes
    public static final int Theme_MaterialComponents_Light_LargeTouch=0x22ae;
    @StyleRes
    public static final int Theme_MaterialComponents_Light_NoActionBar=0x22af;
    @StyleRes
    public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge=0x22b0;
    @StyleRes
    public static final int Theme_MaterialComponents_NoActionBar=0x22b1;
    @StyleRes
    public static final int Theme_MaterialComponents_NoActionBar_Bridge=0x22b2;
    /**
     * Ids from here to WhiteTextStyle, 0x22b3 to 0x22ba, follow the same one-step order as the
     * library-style names around them. Code that tests whether an id falls inside a numeric range
     * would therefore also match these entries. Only equality against a named constant tells them
     * apart.
     */
    @StyleRes
    public static final int Toolbar=0x22b3;
    @StyleRes
    public static final int ToygerAppTheme=0x22b4;
    @StyleRes
    public static final int TransparentDialogStyle=0x22b5;
    @StyleRes
    public static final int UPPay=0x22b6;
    @StyleRes
    public static final int VerifyTheme_Transparent=0x22b7;
    @StyleRes
    public static final int VerifyVideoHorizontalProgressStyle=0x22b8;
    @StyleRes
    public static final int WbcfAlertButton=0x22b9;
    @StyleRes
    public static final int WhiteTextStyle=0x22ba;
    /**
     * The Widget_AppCompat group starts here at 0x22bb and continues to the end of this block at
     * 0x2300. Light variants are mixed into the sequence by name order rather than kept in a
     * separate run. So Widget_AppCompat_Light_ActionBar (0x22d5) falls between ImageButton
     * (0x22d4) and Light_ActionBar_Solid (0x22d6).
     */
    @StyleRes
    public static final int Widget_AppCompat_ActionBar=0x22bb;
    @StyleRes
    public static final int Widget_AppCompat_ActionBar_Solid=0x22bc;
    @StyleRes
    public static final int Widget_AppCompat_ActionBar_TabBar=0x22bd;
    @StyleRes
    public static final int Widget_AppCompat_ActionBar_TabText=0x22be;
    @StyleRes
    public static final int Widget_AppCompat_ActionBar_TabView=0x22bf;
    @StyleRes
    public static final int Widget_AppCompat_ActionButton=0x22c0;
    @StyleRes
    public static final int Widget_AppCompat_ActionButton_CloseMode=0x22c1;
    @StyleRes
    public static final int Widget_AppCompat_ActionButton_Overflow=0x22c2;
    @StyleRes
    public static final int Widget_AppCompat_ActionMode=0x22c3;
    @StyleRes
    public static final int Widget_AppCompat_ActivityChooserView=0x22c4;
    @StyleRes
    public static final int Widget_AppCompat_AutoCompleteTextView=0x22c5;
    @StyleRes
    public static final int Widget_AppCompat_Button=0x22c6;
    @StyleRes
    public static final int Widget_AppCompat_ButtonBar=0x22c7;
    @StyleRes
    public static final int Widget_AppCompat_ButtonBar_AlertDialog=0x22c8;
    @StyleRes
    public static final int Widget_AppCompat_Button_Borderless=0x22c9;
    @StyleRes
    public static final int Widget_AppCompat_Button_Borderless_Colored=0x22ca;
    @StyleRes
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog=0x22cb;
    @StyleRes
    public static final int Widget_AppCompat_Button_Colored=0x22cc;
    @StyleRes
    public static final int Widget_AppCompat_Button_Small=0x22cd;
    @StyleRes
    public static final int Widget_AppCompat_CompoundButton_CheckBox=0x22ce;
    @StyleRes
    public static final int Widget_AppCompat_CompoundButton_RadioButton=0x22cf;
    @StyleRes
    public static final int Widget_AppCompat_CompoundButton_Switch=0x22d0;
    @StyleRes
    public static final int Widget_AppCompat_DrawerArrowToggle=0x22d1;
    @StyleRes
    public static final int Widget_AppCompat_DropDownItem_Spinner=0x22d2;
    @StyleRes
    public static final int Widget_AppCompat_EditText=0x22d3;
    @StyleRes
    public static final int Widget_AppCompat_ImageButton=0x22d4;
    @StyleRes
    public static final int Widget_AppCompat_Light_ActionBar=0x22d5;
    @StyleRes
    public static final int Widget_AppCompat_Light_ActionBar_Solid=0x22d6;
    @StyleRes
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse=0x22d7;
    @StyleRes
    public static final int Widget_AppCompat_Light_ActionBar_TabBar=0x22d8;
    @StyleRes
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse=0x22d9;
    @StyleRes
    public static final int Widget_AppCompat_Light_ActionBar_TabText=0x22da;
    @StyleRes
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse=0x22db;
    @StyleRes
    public static final int Widget_AppCompat_Light_ActionBar_TabView=0x22dc;
    @StyleRes
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse=0x22dd;
    @StyleRes
    public static final int Widget_AppCompat_Light_ActionButton=0x22de;
    @StyleRes
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode=0x22df;
    @StyleRes
    public static final int Widget_AppCompat_Light_ActionButton_Overflow=0x22e0;
    @StyleRes
    public static final int Widget_AppCompat_Light_ActionMode_Inverse=0x22e1;
    @StyleRes
    public static final int Widget_AppCompat_Light_ActivityChooserView=0x22e2;
    @StyleRes
    public static final int Widget_AppCompat_Light_AutoCompleteTextView=0x22e3;
    @StyleRes
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner=0x22e4;
    @StyleRes
    public static final int Widget_AppCompat_Light_ListPopupWindow=0x22e5;
    @StyleRes
    public static final int Widget_AppCompat_Light_ListView_DropDown=0x22e6;
    @StyleRes
    public static final int Widget_AppCompat_Light_PopupMenu=0x22e7;
    @StyleRes
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow=0x22e8;
    @StyleRes
    public static final int Widget_AppCompat_Light_SearchView=0x22e9;
    @StyleRes
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar=0x22ea;
    @StyleRes
    public static final int Widget_AppCompat_ListMenuView=0x22eb;
    @StyleRes
    public static final int Widget_AppCompat_ListPopupWindow=0x22ec;
    @StyleRes
    public static final int Widget_AppCompat_ListView=0x22ed;
    @StyleRes
    public static final int Widget_AppCompat_ListView_DropDown=0x22ee;
    @StyleRes
    public static final int Widget_AppCompat_ListView_Menu=0x22ef;
    @StyleRes
    public static final int Widget_AppCompat_NotificationActionContainer=0x22f0;
    @StyleRes
    public static final int Widget_AppCompat_NotificationActionText=0x22f1;
    @StyleRes
    public static final int Widget_AppCompat_PopupMenu=0x22f2;
    @StyleRes
    public static final int Widget_AppCompat_PopupMenu_Overflow=0x22f3;
    @StyleRes
    public static final int Widget_AppCompat_PopupWindow=0x22f4;
    @StyleRes
    public static final int Widget_AppCompat_ProgressBar=0x22f5;
    @StyleRes
    public static final int Widget_AppCompat_ProgressBar_Horizontal=0x22f6;
    @StyleRes
    public static final int Widget_AppCompat_RatingBar=0x22f7;
    @StyleRes
    public static final int Widget_AppCompat_RatingBar_Indicator=0x22f8;
    @StyleRes
    public static final int Widget_AppCompat_RatingBar_Small=0x22f9;
    @StyleRes
    public static final int Widget_AppCompat_SearchView=0x22fa;
    @StyleRes
    public static final int Widget_AppCompat_SearchView_ActionBar=0x22fb;
    @StyleRes
    public static final int Widget_AppCompat_SeekBar=0x22fc;
    @StyleRes
    public static final int Widget_AppCompat_SeekBar_Discrete=0x22fd;
    @StyleRes
    public static final int Widget_AppCompat_Spinner=0x22fe;
    @StyleRes
    public static final int Widget_AppCompat_Spinner_DropDown=0x22ff;
    /**
     * Last id of the block, 0x2300 or 8960 in decimal. From Headline2 at 0x221c to here the span
     * is 0x2300 - 0x221c + 1 = 0xE5, which is 229 ids. That matches the 229 fields declared, so
     * there are no gaps and no repeats. Any edit that makes two fields equal breaks every switch
     * that uses both as case labels, because Java rejects duplicate case constants at compile
     * time.
     */
    @StyleRes
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar=0x2300;
  }
}
