package TortaRen;

import java.awt.Font;

/**
 * Values of the open theme, read by ThVarInput and edited through the Editor, with the preview's
 * screen format and the fonts that AppTC.loadFonts loads.
 */
public class ThVar {

    // meta.xml
    public static String name, version, release_date, coder, short_description, long_description;
    // theme/theme.xml
    public static String theme_version, description;
    public static int font_color_R, font_color_G, font_color_B, font_color_A;
    public static int prog_grad_upper_left_R, prog_grad_upper_left_G, prog_grad_upper_left_B, prog_grad_upper_left_A;
    public static int prog_grad_upper_right_R, prog_grad_upper_right_G, prog_grad_upper_right_B, prog_grad_upper_right_A;
    public static int prog_grad_lower_right_R, prog_grad_lower_right_G, prog_grad_lower_right_B, prog_grad_lower_right_A;
    public static int prog_grad_lower_left_R, prog_grad_lower_left_G, prog_grad_lower_left_B, prog_grad_lower_left_A;

    /**
     * Width factor of the preview: 1 for 4:3, EcranLarge for 16:9, whose width is 4/3 of the
     * 4:3 width at the same height.
     */
    public static double EcranLarge = 4.0 / 3.0;
    public static double Ecran = 1;

    public static Font LSBold12, LSRegular12, LSBold14, LSRegular14, LSBold16, LSRegular16, LSBold18, LSRegular18;

    /**
     * Sizes the preview for the current Ecran, at AppTC.RapportTaillePreview, and places the
     * controls under it and the editor at its right.
     */
    public static void PositionnerAuChargement() {
        System.out.println("---------- PositionnerAuChargement ----------");
        int L = (int) (640 * Ecran * AppTC.RapportTaillePreview);
        int H = (int) (480 * AppTC.RapportTaillePreview);
        AppView.Apercu.setBounds(10, 10, L, H);
        AppView.buttonCapture.setBounds(10, H + 20, 150, 30);
        AppView.buttonEcran.setBounds(170, H + 20, 100, 30);
        AppView.PanneauImage.setBounds(10, H + 60, 430, 330);
        AppView.PanneauEditor.setBounds(Math.max(L, 430) + 20, 10, 600, 620);
        AppView.EspaceTheme.revalidate();
        AppView.EspaceTheme.repaint();
    }
}
