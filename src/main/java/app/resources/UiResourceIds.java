/*
 * Holds fixed int identifiers for UI styles as public constants that other code reads through the
 * class name.
 */
package app.resources;

/**
 * Style resource IDs used by the app.
 */
public final class UiResourceIds {
    /**
     * Each field is a compile-time constant, so the compiler copies its value into every class
     * that reads it, and a changed value reaches those classes only when they are recompiled.
     */
    public static final int EditTextStyle = 2131755213;

    public static final int Theme_Dialog_TTDownload = 2131755366;

    public static final int Theme_Dialog_TTDownloadOld = 2131755367;

    /**
     * From here to the last field, the values rise by one per field.
     */
    public static final int quick_option_dialog = 2131755535;

    public static final int tt_Widget_ProgressBar_Horizontal = 2131755536;

    public static final int tt_back_view = 2131755537;

    public static final int tt_custom_dialog = 2131755538;

    public static final int tt_dislikeDialog = 2131755539;

    public static final int tt_dislikeDialogAnimation = 2131755540;

    public static final int tt_dislikeDialog_new = 2131755541;

    public static final int tt_privacy_dialogTheme = 2131755542;

    public static final int tt_ss_popup_toast_anim = 2131755543;

    public static final int tt_wg_insert_dialog = 2131755544;

    public static final int tt_widget_gifView = 2131755545;
}
