package com.zalvozo.songroom;
import androidx.annotation.StyleableRes;

/**
 * 资源引用
 */
public final class R2 {

  /**
   * Every field is a static final int with a literal initializer, so each one is a constant
   * expression. The compiler copies the number into every class that reads it, including
   * annotation arguments and switch case labels. If a value changes here, every user must be
   * recompiled, or it keeps the old number.
   */
  public static final class styleable {
    @StyleableRes
    public static final int Constraint_constraint_referenced_tags= 0x3016;
    @StyleableRes
    public static final int Constraint_drawPath= 0x3017;
    @StyleableRes
    public static final int Constraint_flow_firstHorizontalBias= 0x3018;
    @StyleableRes
    public static final int Constraint_flow_firstHorizontalStyle= 0x3019;
    @StyleableRes
    public static final int Constraint_flow_firstVerticalBias= 0x301a;
    @StyleableRes
    public static final int Constraint_flow_firstVerticalStyle= 0x301b;
    @StyleableRes
    public static final int Constraint_flow_horizontalAlign= 0x301c;
    @StyleableRes
    public static final int Constraint_flow_horizontalBias= 0x301d;
    @StyleableRes
    public static final int Constraint_flow_horizontalGap= 0x301e;
    @StyleableRes
    public static final int Constraint_flow_horizontalStyle= 0x301f;
    @StyleableRes
    public static final int Constraint_flow_lastHorizontalBias= 0x3020;
    @StyleableRes
    public static final int Constraint_flow_lastHorizontalStyle= 0x3021;
    @StyleableRes
    public static final int Constraint_flow_lastVerticalBias= 0x3022;
    @StyleableRes
    public static final int Constraint_flow_lastVerticalStyle= 0x3023;
    @StyleableRes
    public static final int Constraint_flow_maxElementsWrap= 0x3024;
    @StyleableRes
    public static final int Constraint_flow_verticalAlign= 0x3025;
    @StyleableRes
    public static final int Constraint_flow_verticalBias= 0x3026;
    @StyleableRes
    public static final int Constraint_flow_verticalGap= 0x3027;
    @StyleableRes
    public static final int Constraint_flow_verticalStyle= 0x3028;
    @StyleableRes
    public static final int Constraint_flow_wrapMode= 0x3029;
    @StyleableRes
    public static final int Constraint_guidelineUseRtl= 0x302a;
    @StyleableRes
    public static final int Constraint_layout_constrainedHeight= 0x302b;
    @StyleableRes
    public static final int Constraint_layout_constrainedWidth= 0x302c;
    @StyleableRes
    public static final int Constraint_layout_constraintBaseline_creator= 0x302d;
    /**
     * The line break after the equals sign is only layout. The constant is the same single int
     * literal as on the one-line entries.
     */
    @StyleableRes
    public static final int Constraint_layout_constraintBaseline_toBaselineOf=
         0x302e;
    @StyleableRes
    public static final int Constraint_layout_constraintBaseline_toBottomOf=
         0x302f;
    @StyleableRes
    public static final int Constraint_layout_constraintBaseline_toTopOf= 0x3030;
    @StyleableRes
    public static final int Constraint_layout_constraintBottom_creator= 0x3031;
    @StyleableRes
    public static final int Constraint_layout_constraintBottom_toBottomOf=
         0x3032;
    @StyleableRes
    public static final int Constraint_layout_constraintBottom_toTopOf= 0x3033;
    @StyleableRes
    public static final int Constraint_layout_constraintCircle= 0x3034;
    @StyleableRes
    public static final int Constraint_layout_constraintCircleAngle= 0x3035;
    @StyleableRes
    public static final int Constraint_layout_constraintCircleRadius= 0x3036;
    @StyleableRes
    public static final int Constraint_layout_constraintDimensionRatio= 0x3037;
    @StyleableRes
    public static final int Constraint_layout_constraintEnd_toEndOf= 0x3038;
    @StyleableRes
    public static final int Constraint_layout_constraintEnd_toStartOf= 0x3039;
    @StyleableRes
    public static final int Constraint_layout_constraintGuide_begin= 0x303a;
    @StyleableRes
    public static final int Constraint_layout_constraintGuide_end= 0x303b;
    @StyleableRes
    public static final int Constraint_layout_constraintGuide_percent= 0x303c;
    @StyleableRes
    public static final int Constraint_layout_constraintHeight= 0x303d;
    @StyleableRes
    public static final int Constraint_layout_constraintHeight_default= 0x303e;
    @StyleableRes
    public static final int Constraint_layout_constraintHeight_max= 0x303f;
    @StyleableRes
    public static final int Constraint_layout_constraintHeight_min= 0x3040;
    @StyleableRes
    public static final int Constraint_layout_constraintHeight_percent= 0x3041;
    @StyleableRes
    public static final int Constraint_layout_constraintHorizontal_bias=
         0x3042;
    @StyleableRes
    public static final int Constraint_layout_constraintHorizontal_chainStyle=
         0x3043;
    @StyleableRes
    public static final int Constraint_layout_constraintHorizontal_weight=
         0x3044;
    @StyleableRes
    public static final int Constraint_layout_constraintLeft_creator= 0x3045;
    @StyleableRes
    public static final int Constraint_layout_constraintLeft_toLeftOf= 0x3046;
    @StyleableRes
    public static final int Constraint_layout_constraintLeft_toRightOf= 0x3047;
    @StyleableRes
    public static final int Constraint_layout_constraintRight_creator= 0x3048;
    @StyleableRes
    public static final int Constraint_layout_constraintRight_toLeftOf= 0x3049;
    @StyleableRes
    public static final int Constraint_layout_constraintRight_toRightOf= 0x304a;
    @StyleableRes
    public static final int Constraint_layout_constraintStart_toEndOf= 0x304b;
    @StyleableRes
    public static final int Constraint_layout_constraintStart_toStartOf= 0x304c;
    @StyleableRes
    public static final int Constraint_layout_constraintTag= 0x304d;
    @StyleableRes
    public static final int Constraint_layout_constraintTop_creator= 0x304e;
    @StyleableRes
    public static final int Constraint_layout_constraintTop_toBottomOf= 0x304f;
    @StyleableRes
    public static final int Constraint_layout_constraintTop_toTopOf= 0x3050;
    @StyleableRes
    public static final int Constraint_layout_constraintVertical_bias= 0x3051;
    @StyleableRes
    public static final int Constraint_layout_constraintVertical_chainStyle=
         0x3052;
    @StyleableRes
    public static final int Constraint_layout_constraintVertical_weight=
         0x3053;
    @StyleableRes
    public static final int Constraint_layout_constraintWidth= 0x3054;
    @StyleableRes
    public static final int Constraint_layout_constraintWidth_default= 0x3055;
    @StyleableRes
    public static final int Constraint_layout_constraintWidth_max= 0x3056;
    @StyleableRes
    public static final int Constraint_layout_constraintWidth_min= 0x3057;
    @StyleableRes
    public static final int Constraint_layout_constraintWidth_percent= 0x3058;
    @StyleableRes
    public static final int Constraint_layout_editor_absoluteX= 0x3059;
    @StyleableRes
    public static final int Constraint_layout_editor_absoluteY= 0x305a;
    @StyleableRes
    public static final int Constraint_layout_goneMarginBaseline= 0x305b;
    @StyleableRes
    public static final int Constraint_layout_goneMarginBottom= 0x305c;
    @StyleableRes
    public static final int Constraint_layout_goneMarginEnd= 0x305d;
    @StyleableRes
    public static final int Constraint_layout_goneMarginLeft= 0x305e;
    @StyleableRes
    public static final int Constraint_layout_goneMarginRight= 0x305f;
    @StyleableRes
    public static final int Constraint_layout_goneMarginStart= 0x3060;
    @StyleableRes
    public static final int Constraint_layout_goneMarginTop= 0x3061;
    @StyleableRes
    public static final int Constraint_layout_marginBaseline= 0x3062;
    @StyleableRes
    public static final int Constraint_layout_wrapBehaviorInParent= 0x3063;
    @StyleableRes
    public static final int Constraint_motionProgress= 0x3064;
    @StyleableRes
    public static final int Constraint_motionStagger= 0x3065;
    @StyleableRes
    public static final int Constraint_pathMotionArc= 0x3066;
    @StyleableRes
    public static final int Constraint_pivotAnchor= 0x3067;
    @StyleableRes
    public static final int Constraint_polarRelativeTo= 0x3068;
    @StyleableRes
    public static final int Constraint_quantizeMotionInterpolator= 0x3069;
    @StyleableRes
    public static final int Constraint_quantizeMotionPhase= 0x306a;
    @StyleableRes
    public static final int Constraint_quantizeMotionSteps= 0x306b;
    @StyleableRes
    public static final int Constraint_transformPivotTarget= 0x306c;
    @StyleableRes
    public static final int Constraint_transitionEasing= 0x306d;
    @StyleableRes
    public static final int Constraint_transitionPathRotate= 0x306e;
    @StyleableRes
    public static final int Constraint_visibilityMode= 0x306f;
    /**
     * The numbering is only contiguous within one prefix. Constraint_ ends at 0x306f and
     * CoordinatorLayout_ picks up at 0x31d1, so do not assume the next group starts at the
     * previous value plus one.
     */
    @StyleableRes
    public static final int CoordinatorLayout_Layout_android_layout_gravity=
         0x31d3;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_anchor= 0x31d4;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_anchorGravity=
         0x31d5;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_behavior= 0x31d6;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges=
         0x31d7;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_insetEdge= 0x31d8;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_keyline= 0x31d9;
    /**
     * Source order here does not follow value order. The two CoordinatorLayout_ entries below sit
     * after the Layout_ ones but hold lower values, 0x31d1 and 0x31d2, while the Layout_ entries
     * run 0x31d3 to 0x31d9. Read a value from its own line and never work it out from where it
     * sits in the file.
     */
    @StyleableRes
    public static final int CoordinatorLayout_keylines= 0x31d1;
    @StyleableRes
    public static final int CoordinatorLayout_statusBarBackground= 0x31d2;
    /**
     * CountDownTextView_ entries follow straight on from the last CoordinatorLayout_ value,
     * 0x31d9. They run from 0x31da to 0x31e5, 12 entries.
     */
    @StyleableRes
    public static final int CountDownTextView_dividerPadding= 0x31da;
    @StyleableRes
    public static final int CountDownTextView_dividerText= 0x31db;
    @StyleableRes
    public static final int CountDownTextView_dividerWidth= 0x31dc;
    @StyleableRes
    public static final int CountDownTextView_numberBackgroundColor= 0x31dd;
    @StyleableRes
    public static final int CountDownTextView_numberBackgroundHeight= 0x31de;
    @StyleableRes
    public static final int CountDownTextView_numberBackgroundRadius= 0x31df;
    @StyleableRes
    public static final int CountDownTextView_numberBackgroundWidth= 0x31e0;
    @StyleableRes
    public static final int CountDownTextView_numberPadding= 0x31e1;
    @StyleableRes
    public static final int CountDownTextView_numberPaddingBottom= 0x31e2;
    @StyleableRes
    public static final int CountDownTextView_numberPaddingLeft= 0x31e3;
    @StyleableRes
    public static final int CountDownTextView_numberPaddingRight= 0x31e4;
    @StyleableRes
    public static final int CountDownTextView_numberPaddingTop= 0x31e5;
    /**
     * CropIwaView_ entries run from 0x31e6 to 0x31f8, 19 entries. Each value is one higher than
     * the name before it in this list.
     */
    @StyleableRes
    public static final int CropIwaView_ci_aspect_ratio_h= 0x31e6;
    @StyleableRes
    public static final int CropIwaView_ci_aspect_ratio_w= 0x31e7;
    @StyleableRes
    public static final int CropIwaView_ci_border_color= 0x31e8;
    @StyleableRes
    public static final int CropIwaView_ci_border_width= 0x31e9;
    @StyleableRes
    public static final int CropIwaView_ci_corner_color= 0x31ea;
    @StyleableRes
    public static final int CropIwaView_ci_corner_width= 0x31eb;
    @StyleableRes
    public static final int CropIwaView_ci_crop_scale= 0x31ec;
    @StyleableRes
    public static final int CropIwaView_ci_crop_shape= 0x31ed;
    @StyleableRes
    public static final int CropIwaView_ci_draw_grid= 0x31ee;
    @StyleableRes
    public static final int CropIwaView_ci_dynamic_aspect_ratio= 0x31ef;
    @StyleableRes
    public static final int CropIwaView_ci_grid_color= 0x31f0;
    @StyleableRes
    public static final int CropIwaView_ci_grid_width= 0x31f1;
    @StyleableRes
    public static final int CropIwaView_ci_initial_position= 0x31f2;
    @StyleableRes
    public static final int CropIwaView_ci_max_scale= 0x31f3;
    @StyleableRes
    public static final int CropIwaView_ci_min_crop_height= 0x31f4;
    @StyleableRes
    public static final int CropIwaView_ci_min_crop_width= 0x31f5;
    @StyleableRes
    public static final int CropIwaView_ci_overlay_color= 0x31f6;
    @StyleableRes
    public static final int CropIwaView_ci_scale_enabled= 0x31f7;
    @StyleableRes
    public static final int CropIwaView_ci_translation_enabled= 0x31f8;
    /**
     * CropSuperTextView_ entries run from 0x31f9 to 0x326f, which is 0x326f - 0x31f9 + 1 = 119
     * entries. This block continues directly from the last CropIwaView_ value.
     */
    @StyleableRes
    public static final int CropSuperTextView_sBackgroundDrawableRes= 0x31f9;
    @StyleableRes
    public static final int CropSuperTextView_sBottomDividerLineMarginLR=
         0x31fa;
    @StyleableRes
    public static final int CropSuperTextView_sBottomDividerLineMarginLeft=
         0x31fb;
    @StyleableRes
    public static final int CropSuperTextView_sBottomDividerLineMarginRight=
         0x31fc;
    @StyleableRes
    public static final int CropSuperTextView_sCenterBottomLines= 0x31fd;
    @StyleableRes
    public static final int CropSuperTextView_sCenterBottomMaxEms= 0x31fe;
    @StyleableRes
    public static final int CropSuperTextView_sCenterBottomTextColor= 0x31ff;
    @StyleableRes
    public static final int CropSuperTextView_sCenterBottomTextSize= 0x3200;
    @StyleableRes
    public static final int CropSuperTextView_sCenterBottomTextString= 0x3201;
    @StyleableRes
    public static final int CropSuperTextView_sCenterLines= 0x3202;
    @StyleableRes
    public static final int CropSuperTextView_sCenterMaxEms= 0x3203;
    @StyleableRes
    public static final int CropSuperTextView_sCenterSpaceHeight= 0x3204;
    @StyleableRes
    public static final int CropSuperTextView_sCenterTextBackground= 0x3205;
    @StyleableRes
    public static final int CropSuperTextView_sCenterTextColor= 0x3206;
    @StyleableRes
    public static final int CropSuperTextView_sCenterTextGravity= 0x3207;
    @StyleableRes
    public static final int CropSuperTextView_sCenterTextSize= 0x3208;
    @StyleableRes
    public static final int CropSuperTextView_sCenterTextString= 0x3209;
    @StyleableRes
    public static final int CropSuperTextView_sCenterTopLines= 0x320a;
    @StyleableRes
    public static final int CropSuperTextView_sCenterTopMaxEms= 0x320b;
    @StyleableRes
    public static final int CropSuperTextView_sCenterTopTextColor= 0x320c;
    @StyleableRes
    public static final int CropSuperTextView_sCenterTopTextSize= 0x320d;
    @StyleableRes
    public static final int CropSuperTextView_sCenterTopTextString= 0x320e;
    @StyleableRes
    public static final int CropSuperTextView_sCenterTvDrawableHeight= 0x320f;
    @StyleableRes
    public static final int CropSuperTextView_sCenterTvDrawableLeft= 0x3210;
    @StyleableRes
    public static final int CropSuperTextView_sCenterTvDrawableRight= 0x3211;
    @StyleableRes
    public static final int CropSuperTextView_sCenterTvDrawableWidth= 0x3212;
    @StyleableRes
    public static final int CropSuperTextView_sCenterViewGravity= 0x3213;
    @StyleableRes
    public static final int CropSuperTextView_sCenterViewMarginLeft= 0x3214;
    @StyleableRes
    public static final int CropSuperTextView_sCenterViewMarginRight= 0x3215;
    @StyleableRes
    public static final int CropSuperTextView_sDividerLineColor= 0x3216;
    @StyleableRes
    public static final int CropSuperTextView_sDividerLineHeight= 0x3217;
    @StyleableRes
    public static final int CropSuperTextView_sDividerLineType= 0x3218;
    @StyleableRes
    public static final int CropSuperTextView_sIsChecked= 0x3219;
    @StyleableRes
    public static final int CropSuperTextView_sLeftBottomLines= 0x321a;
    @StyleableRes
    public static final int CropSuperTextView_sLeftBottomMaxEms= 0x321b;
    @StyleableRes
    public static final int CropSuperTextView_sLeftBottomTextColor= 0x321c;
    @StyleableRes
    public static final int CropSuperTextView_sLeftBottomTextIsBold= 0x321d;
    @StyleableRes
    public static final int CropSuperTextView_sLeftBottomTextSize= 0x321e;
    @StyleableRes
    public static final int CropSuperTextView_sLeftBottomTextString= 0x321f;
    @StyleableRes
    public static final int CropSuperTextView_sLeftIconHeight= 0x3220;
    @StyleableRes
    public static final int CropSuperTextView_sLeftIconMarginLeft= 0x3221;
    @StyleableRes
    public static final int CropSuperTextView_sLeftIconRes= 0x3222;
    @StyleableRes
    public static final int CropSuperTextView_sLeftIconShowCircle= 0x3223;
    @StyleableRes
    public static final int CropSuperTextView_sLeftIconWidth= 0x3224;
    @StyleableRes
    public static final int CropSuperTextView_sLeftLines= 0x3225;
    @StyleableRes
    public static final int CropSuperTextView_sLeftMaxEms= 0x3226;
    @StyleableRes
    public static final int CropSuperTextView_sLeftTextBackground= 0x3227;
    @StyleableRes
    public static final int CropSuperTextView_sLeftTextColor= 0x3228;
    @StyleableRes
    public static final int CropSuperTextView_sLeftTextGravity= 0x3229;
    @StyleableRes
    public static final int CropSuperTextView_sLeftTextIsBold= 0x322a;
    @StyleableRes
    public static final int CropSuperTextView_sLeftTextSize= 0x322b;
    @StyleableRes
    public static final int CropSuperTextView_sLeftTextString= 0x322c;
    @StyleableRes
    public static final int CropSuperTextView_sLeftTopLines= 0x322d;
    @StyleableRes
    public static final int CropSuperTextView_sLeftTopMaxEms= 0x322e;
    @StyleableRes
    public static final int CropSuperTextView_sLeftTopTextColor= 0x322f;
    @StyleableRes
    public static final int CropSuperTextView_sLeftTopTextIsBold= 0x3230;
    @StyleableRes
    public static final int CropSuperTextView_sLeftTopTextSize= 0x3231;
    @StyleableRes
    public static final int CropSuperTextView_sLeftTopTextString= 0x3232;
    @StyleableRes
    public static final int CropSuperTextView_sLeftTvDrawableHeight= 0x3233;
    @StyleableRes
    public static final int CropSuperTextView_sLeftTvDrawableLeft= 0x3234;
    @StyleableRes
    public static final int CropSuperTextView_sLeftTvDrawableRight= 0x3235;
    @StyleableRes
    public static final int CropSuperTextView_sLeftTvDrawableWidth= 0x3236;
    @StyleableRes
    public static final int CropSuperTextView_sLeftViewGravity= 0x3237;
    @StyleableRes
    public static final int CropSuperTextView_sLeftViewMarginLeft= 0x3238;
    @StyleableRes
    public static final int CropSuperTextView_sLeftViewMarginRight= 0x3239;
    @StyleableRes
    public static final int CropSuperTextView_sLeftViewWidth= 0x323a;
    @StyleableRes
    public static final int CropSuperTextView_sRightBottomLines= 0x323b;
    @StyleableRes
    public static final int CropSuperTextView_sRightBottomMaxEms= 0x323c;
    @StyleableRes
    public static final int CropSuperTextView_sRightBottomTextColor= 0x323d;
    @StyleableRes
    public static final int CropSuperTextView_sRightBottomTextSize= 0x323e;
    @StyleableRes
    public static final int CropSuperTextView_sRightBottomTextString= 0x323f;
    @StyleableRes
    public static final int CropSuperTextView_sRightCheckBoxMarginRight= 0x3240;
    @StyleableRes
    public static final int CropSuperTextView_sRightCheckBoxRes= 0x3241;
    @StyleableRes
    public static final int CropSuperTextView_sRightIconHeight= 0x3242;
    @StyleableRes
    public static final int CropSuperTextView_sRightIconMarginRight= 0x3243;
    @StyleableRes
    public static final int CropSuperTextView_sRightIconRes= 0x3244;
    @StyleableRes
    public static final int CropSuperTextView_sRightIconShowCircle= 0x3245;
    @StyleableRes
    public static final int CropSuperTextView_sRightIconWidth= 0x3246;
    @StyleableRes
    public static final int CropSuperTextView_sRightLines= 0x3247;
    @StyleableRes
    public static final int CropSuperTextView_sRightMaxEms= 0x3248;
    @StyleableRes
    public static final int CropSuperTextView_sRightSwitchMarginRight= 0x3249;
    @StyleableRes
    public static final int CropSuperTextView_sRightTextBackground= 0x324a;
    @StyleableRes
    public static final int CropSuperTextView_sRightTextColor= 0x324b;
    @StyleableRes
    public static final int CropSuperTextView_sRightTextGravity= 0x324c;
    @StyleableRes
    public static final int CropSuperTextView_sRightTextSize= 0x324d;
    @StyleableRes
    public static final int CropSuperTextView_sRightTextString= 0x324e;
    @StyleableRes
    public static final int CropSuperTextView_sRightTopLines= 0x324f;
    @StyleableRes
    public static final int CropSuperTextView_sRightTopMaxEms= 0x3250;
    @StyleableRes
    public static final int CropSuperTextView_sRightTopTextColor= 0x3251;
    @StyleableRes
    public static final int CropSuperTextView_sRightTopTextSize= 0x3252;
    @StyleableRes
    public static final int CropSuperTextView_sRightTopTextString= 0x3253;
    @StyleableRes
    public static final int CropSuperTextView_sRightTvDrawableHeight= 0x3254;
    @StyleableRes
    public static final int CropSuperTextView_sRightTvDrawableLeft= 0x3255;
    @StyleableRes
    public static final int CropSuperTextView_sRightTvDrawableRight= 0x3256;
    @StyleableRes
    public static final int CropSuperTextView_sRightTvDrawableWidth= 0x3257;
    @StyleableRes
    public static final int CropSuperTextView_sRightViewGravity= 0x3258;
    @StyleableRes
    public static final int CropSuperTextView_sRightViewMarginLeft= 0x3259;
    @StyleableRes
    public static final int CropSuperTextView_sRightViewMarginRight= 0x325a;
    @StyleableRes
    public static final int CropSuperTextView_sRightViewType= 0x325b;
    @StyleableRes
    public static final int CropSuperTextView_sShapeCornersBottomLeftRadius=
         0x325c;
    @StyleableRes
    public static final int CropSuperTextView_sShapeCornersBottomRightRadius=
         0x325d;
    @StyleableRes
    public static final int CropSuperTextView_sShapeCornersRadius= 0x325e;
    @StyleableRes
    public static final int CropSuperTextView_sShapeCornersTopLeftRadius=
         0x325f;
    @StyleableRes
    public static final int CropSuperTextView_sShapeCornersTopRightRadius=
         0x3260;
    @StyleableRes
    public static final int CropSuperTextView_sShapeSelectorNormalColor= 0x3261;
    @StyleableRes
    public static final int CropSuperTextView_sShapeSelectorPressedColor=
         0x3262;
    @StyleableRes
    public static final int CropSuperTextView_sShapeSolidColor= 0x3263;
    @StyleableRes
    public static final int CropSuperTextView_sShapeStrokeColor= 0x3264;
    @StyleableRes
    public static final int CropSuperTextView_sShapeStrokeDashGap= 0x3265;
    @StyleableRes
    public static final int CropSuperTextView_sShapeStrokeDashWidth= 0x3266;
    @StyleableRes
    public static final int CropSuperTextView_sShapeStrokeWidth= 0x3267;
    @StyleableRes
    public static final int CropSuperTextView_sSwitchIsChecked= 0x3268;
    @StyleableRes
    public static final int CropSuperTextView_sSwitchMinWidth= 0x3269;
    @StyleableRes
    public static final int CropSuperTextView_sSwitchPadding= 0x326a;
    @StyleableRes
    public static final int CropSuperTextView_sTextOff= 0x326b;
    @StyleableRes
    public static final int CropSuperTextView_sTextOn= 0x326c;
    @StyleableRes
    public static final int CropSuperTextView_sTextViewDrawablePadding= 0x326d;
    @StyleableRes
    public static final int CropSuperTextView_sThumbResource= 0x326e;
    /**
     * This is the highest value in the class, 0x326f. A new entry appended after it must not reuse
     * any value above. Two names sharing a number could not both appear as case labels in one
     * switch, and callers could not tell them apart.
     */
    @StyleableRes
    public static final int CropSuperTextView_sThumbTextPadding= 0x326f;
  }
}
