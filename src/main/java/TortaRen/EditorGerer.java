/*
 * Moves theme values between the editor's Swing fields and the shared static ThVar fields, in both
 * directions. The Importer methods copy ThVar into the text fields, the colour swatches and the
 * four-corner progress-bar preview. The Exporter methods read the fields back, with colour parts
 * parsed and clamped by verif_int_0_255, and then have EditorGererTxt rebuild the XML page texts.
 * The key and click handlers chain these steps: export, import again so each field shows its
 * clamped value, then rebuild theme.xml.
 */
package TortaRen;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class EditorGerer {

    /**
     * Parses the whole string as a signed decimal int. Anything parseInt rejects gives 0, so 0
     * also stands for bad input; this includes empty text, surrounding spaces and values beyond
     * int range.
     */
    public static int verif_int(String valeurString) {
        try {
            return Integer.parseInt(valeurString);
        } catch (NumberFormatException nFE) {
            return 0;
        }
    }

    /**
     * Same as verif_int, but negatives also become 0: "-7" gives 0, "42" gives 42 and "4x" gives
     * 0.
     */
    public static int verif_int_positif(String valeurString) {
        try {
            int TempInt = Integer.parseInt(valeurString);
            if (TempInt < 0) {
                return 0;

            }
            return TempInt;
        } catch (NumberFormatException nFE) {
            return 0;
        }
    }

    /**
     * Clamps into 0..20. The first branch keeps in-range values, and the second can only be
     * reached by negatives, which become 0. Everything else is above 20. Example: "-3" gives 0,
     * "12" gives 12 and "35" gives 20, but "99999999999" overflows int, throws, and gives 0 rather
     * than 20.
     */
    public static int verif_int_0_20(String valeurString) {
        try {
            int TempInt = Integer.parseInt(valeurString);

            if (TempInt >= 0 && TempInt <= 20) {
                return TempInt;

            } else if (TempInt <= 20) {
                return 0;

            } else {
                return 20;

            }

        } catch (NumberFormatException nFE) {
            return 0;
        }
    }

    /**
     * Same clamping for a colour component in 0..255, as used by Exporter_Config: "300" gives 255
     * and "-1" gives 0. " 12" also gives 0, because parseInt does not skip spaces.
     */
    public static int verif_int_0_255(String valeurString) {
        try {
            int TempInt = Integer.parseInt(valeurString);

            if (TempInt >= 0 && TempInt <= 255) {
                return TempInt;

            } else if (TempInt <= 255) {
                return 0;

            } else {
                return 255;

            }

        } catch (NumberFormatException nFE) {
            return 0;
        }
    }

    public static void creer_degrade_ImageIcon(JLabel TempLabel, Color coleur1, Color coleur2,
            Color coleur3, Color coleur4) {

        int L = TempLabel.getWidth();
        int H = TempLabel.getHeight();
        Image img = new BufferedImage(L, H, BufferedImage.TYPE_INT_RGB);
        Graphics2D g2d = (Graphics2D) img.getGraphics();
        g2d.fillRect(0, 0, L, H);
    }

    /**
     * Builds a 35 by 35 swatch icon filled with the given colour. The image is ARGB, so the
     * colour's alpha is kept in the icon.
     */
    static public ImageIcon IconColor(Color TempColor) {
        int l = 35;
        BufferedImage image = new BufferedImage(l, l, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g2d = image.createGraphics();
        g2d.setColor(TempColor);
        g2d.fillRect(0, 0, l, l);
        return new ImageIcon(image);
    }

    /**
     * Refreshes both editor pages from ThVar, text infos first and then colours and preview.
     * Neither XML page text is rebuilt here.
     */
    public static void Importer() {
        Importer_Infos();
        Importer_Config();
    }

    public static void Importer_Infos() {

        // Each value is shown with a leading space, and Exporter_Infos trims it off again, so an
        // import followed by an export changes the text only by trimming.
        Editor.name_jTextField.setText(" " + ThVar.name);
        Editor.version_jTextField.setText(" " + ThVar.theme_version);
        Editor.release_date.setText(" " + ThVar.release_date);
        Editor.coder_jTextField.setText(" " + ThVar.coder);
        Editor.short_description_jTextField.setText(" " + ThVar.short_description);
        Editor.long_description_jTextField.setText(" " + ThVar.long_description);
        Editor.description_xml_jTextField1.setText(" " + ThVar.description);

    }

    public static void Importer_Config() {

        Editor.TextColor_jTextField_r.setText(String.valueOf(ThVar.font_color_R));
        Editor.TextColor_jTextField_g.setText(String.valueOf(ThVar.font_color_G));
        Editor.TextColor_jTextField_b.setText(String.valueOf(ThVar.font_color_B));
        Editor.TextColor_jTextField_a.setText(String.valueOf(ThVar.font_color_A));
        // Swatch buttons are always painted opaque with alpha 255; only the preview below uses the
        // stored alphas. new Color rejects components outside 0..255 with
        // IllegalArgumentException, so ThVar must hold clamped values before this runs.
        Editor.TextColor_jButton.setBackground(new Color(ThVar.font_color_R, ThVar.font_color_G, ThVar.font_color_B, 255));

        Editor.ProgBarColor_upper_left_R.setText(String.valueOf(ThVar.prog_grad_upper_left_R));
        Editor.ProgBarColor_upper_left_G.setText(String.valueOf(ThVar.prog_grad_upper_left_G));
        Editor.ProgBarColor_upper_left_B.setText(String.valueOf(ThVar.prog_grad_upper_left_B));
        Editor.ProgBarColor_upper_left_A.setText(String.valueOf(ThVar.prog_grad_upper_left_A));
        Editor.ProgBarColor_Button_upper_left.setBackground(new Color(ThVar.prog_grad_upper_left_R, ThVar.prog_grad_upper_left_G, ThVar.prog_grad_upper_left_B, 255));

        Editor.ProgBarColor_upper_right_R.setText(String.valueOf(ThVar.prog_grad_upper_right_R));
        Editor.ProgBarColor_upper_right_G.setText(String.valueOf(ThVar.prog_grad_upper_right_G));
        Editor.ProgBarColor_upper_right_B.setText(String.valueOf(ThVar.prog_grad_upper_right_B));
        Editor.ProgBarColor_upper_right_A.setText(String.valueOf(ThVar.prog_grad_upper_right_A));
        Editor.ProgBarColor_Button_upper_right.setBackground(new Color(ThVar.prog_grad_upper_right_R, ThVar.prog_grad_upper_right_G, ThVar.prog_grad_upper_right_B, 255));

        Editor.ProgBarColor_lower_right_R.setText(String.valueOf(ThVar.prog_grad_lower_right_R));
        Editor.ProgBarColor_lower_right_G.setText(String.valueOf(ThVar.prog_grad_lower_right_G));
        Editor.ProgBarColor_lower_right_B.setText(String.valueOf(ThVar.prog_grad_lower_right_B));
        Editor.ProgBarColor_lower_right_A.setText(String.valueOf(ThVar.prog_grad_lower_right_A));
        Editor.ProgBarColor_Button_lower_right.setBackground(new Color(ThVar.prog_grad_lower_right_R, ThVar.prog_grad_lower_right_G, ThVar.prog_grad_lower_right_B, 255));

        Editor.ProgBarColor_lower_left_R.setText(String.valueOf(ThVar.prog_grad_lower_left_R));
        Editor.ProgBarColor_lower_left_G.setText(String.valueOf(ThVar.prog_grad_lower_left_G));
        Editor.ProgBarColor_lower_left_B.setText(String.valueOf(ThVar.prog_grad_lower_left_B));
        Editor.ProgBarColor_lower_left_A.setText(String.valueOf(ThVar.prog_grad_lower_left_A));
        Editor.ProgBarColor_Button_lower_left.setBackground(new Color(ThVar.prog_grad_lower_left_R, ThVar.prog_grad_lower_left_G, ThVar.prog_grad_lower_left_B, 255));

        // The preview is regenerated on every import at the label's current width and height, with
        // each corner's own alpha, so it follows every colour change.
        Editor.ProgressBar.setIcon(new ImageIcon(ThIm.GradFourColors(Editor.ProgressBar.getWidth(), Editor.ProgressBar.getHeight(),
                new Color(ThVar.prog_grad_upper_left_R, ThVar.prog_grad_upper_left_G, ThVar.prog_grad_upper_left_B, ThVar.prog_grad_upper_left_A),
                new Color(ThVar.prog_grad_upper_right_R, ThVar.prog_grad_upper_right_G, ThVar.prog_grad_upper_right_B, ThVar.prog_grad_upper_right_A),
                new Color(ThVar.prog_grad_lower_right_R, ThVar.prog_grad_lower_right_G, ThVar.prog_grad_lower_right_B, ThVar.prog_grad_lower_right_A),
                new Color(ThVar.prog_grad_lower_left_R, ThVar.prog_grad_lower_left_G, ThVar.prog_grad_lower_left_B, ThVar.prog_grad_lower_left_A)
        )));

    }

    /**
     * Changes one alpha value by the wheel. getWheelRotation is negative when the wheel turns away
     * from the user, so subtracting it raises alpha. Example: alpha 254 and rotation -3 give 257,
     * clamped to 255; alpha 1 and rotation 2 give -1, clamped to 0. ThVar is changed directly,
     * without Exporter_Config, so the import that follows overwrites any unexported typing in all
     * colour fields.
     */
    public static void AlphaMouseWheelMoved(MouseWheelEvent evt) {

        JTextField evtJTextField = (JTextField) evt.getSource();
        int valeur = evt.getWheelRotation();
        // The target is picked by the field's component name, not its text; trim lets a name with
        // surrounding spaces still match.
        String NomChamp = evtJTextField.getName().trim();

        // These are separate ifs, but the five names differ, so at most one block runs per event.
        if ("TextColor_jTextField_a".equals(NomChamp)) {
            ThVar.font_color_A -= valeur;
            if (ThVar.font_color_A < 0) {
                ThVar.font_color_A = 0;
            }
            if (ThVar.font_color_A > 255) {
                ThVar.font_color_A = 255;
            }
        }
        if ("ProgBarColor_upper_left_A".equals(NomChamp)) {
            ThVar.prog_grad_upper_left_A -= valeur;
            if (ThVar.prog_grad_upper_left_A < 0) {
                ThVar.prog_grad_upper_left_A = 0;
            }
            if (ThVar.prog_grad_upper_left_A > 255) {
                ThVar.prog_grad_upper_left_A = 255;
            }
        }
        if ("ProgBarColor_upper_right_A".equals(NomChamp)) {
            ThVar.prog_grad_upper_right_A -= valeur;
            if (ThVar.prog_grad_upper_right_A < 0) {
                ThVar.prog_grad_upper_right_A = 0;
            }
            if (ThVar.prog_grad_upper_right_A > 255) {
                ThVar.prog_grad_upper_right_A = 255;
            }
        }

        if ("ProgBarColor_lower_right_A".equals(NomChamp)) {
            ThVar.prog_grad_lower_right_A -= valeur;
            if (ThVar.prog_grad_lower_right_A < 0) {
                ThVar.prog_grad_lower_right_A = 0;
            }
            if (ThVar.prog_grad_lower_right_A > 255) {
                ThVar.prog_grad_lower_right_A = 255;
            }
        }

        if ("ProgBarColor_lower_left_A".equals(NomChamp)) {
            ThVar.prog_grad_lower_left_A -= valeur;
            if (ThVar.prog_grad_lower_left_A < 0) {
                ThVar.prog_grad_lower_left_A = 0;
            }
            if (ThVar.prog_grad_lower_left_A > 255) {
                ThVar.prog_grad_lower_left_A = 255;
            }
        }
        // Refreshes the fields, swatches, preview and theme.xml page from the clamped ThVar values.
        // This runs even when the name matched none of the fields.
        Importer_Config();
        EditorGererTxt.EcrireTexteEditorThemeXML();

    }

    /**
     * Export then import: the fields are parsed and clamped into ThVar and then written back, so
     * "300" in a field is shown as "255" and "ab" as "0". Exporter_Config already rebuilds
     * theme.xml, and the call here rebuilds it once more after the import.
     */
    public static void Color_AlphaKeyTyped(KeyEvent evt) {
        Exporter_Config();
        Importer_Config();
        EditorGererTxt.EcrireTexteEditorThemeXML();

    }

    /**
     * Same round trip as Color_AlphaKeyTyped, triggered by a click.
     */
    public static void Color_AlphaMouseClicked(MouseEvent evt) {
        Exporter_Config();
        Importer_Config();
        EditorGererTxt.EcrireTexteEditorThemeXML();
    }

    /**
     * Trimmed values go into ThVar. Both pages are rebuilt because theme.xml also uses
     * theme_version and description.
     */
    public static void Exporter_Infos() {
        ThVar.name = Editor.name_jTextField.getText().trim();
        ThVar.theme_version = Editor.version_jTextField.getText().trim();
        ThVar.release_date = Editor.release_date.getText().trim();
        ThVar.coder = Editor.coder_jTextField.getText().trim();
        ThVar.short_description = Editor.short_description_jTextField.getText().trim();
        ThVar.long_description = Editor.long_description_jTextField.getText().trim();
        ThVar.description = Editor.description_xml_jTextField1.getText().trim();

        EditorGererTxt.EcrireTexteEditorMetaXML();
        EditorGererTxt.EcrireTexteEditorThemeXML();
    }

    /**
     * Every colour field goes through verif_int_0_255, so each value written here is one that new
     * Color in Importer_Config accepts. Empty, non-numeric or space-padded text becomes 0.
     */
    public static void Exporter_Config() {

        ThVar.font_color_R = verif_int_0_255(Editor.TextColor_jTextField_r.getText());
        ThVar.font_color_G = verif_int_0_255(Editor.TextColor_jTextField_g.getText());
        ThVar.font_color_B = verif_int_0_255(Editor.TextColor_jTextField_b.getText());
        ThVar.font_color_A = verif_int_0_255(Editor.TextColor_jTextField_a.getText());

        ThVar.prog_grad_upper_left_R = verif_int_0_255(Editor.ProgBarColor_upper_left_R.getText());
        ThVar.prog_grad_upper_left_G = verif_int_0_255(Editor.ProgBarColor_upper_left_G.getText());
        ThVar.prog_grad_upper_left_B = verif_int_0_255(Editor.ProgBarColor_upper_left_B.getText());
        ThVar.prog_grad_upper_left_A = verif_int_0_255(Editor.ProgBarColor_upper_left_A.getText());

        ThVar.prog_grad_upper_right_R = verif_int_0_255(Editor.ProgBarColor_upper_right_R.getText());
        ThVar.prog_grad_upper_right_G = verif_int_0_255(Editor.ProgBarColor_upper_right_G.getText());
        ThVar.prog_grad_upper_right_B = verif_int_0_255(Editor.ProgBarColor_upper_right_B.getText());
        ThVar.prog_grad_upper_right_A = verif_int_0_255(Editor.ProgBarColor_upper_right_A.getText());

        ThVar.prog_grad_lower_right_R = verif_int_0_255(Editor.ProgBarColor_lower_right_R.getText());
        ThVar.prog_grad_lower_right_G = verif_int_0_255(Editor.ProgBarColor_lower_right_G.getText());
        ThVar.prog_grad_lower_right_B = verif_int_0_255(Editor.ProgBarColor_lower_right_B.getText());
        ThVar.prog_grad_lower_right_A = verif_int_0_255(Editor.ProgBarColor_lower_right_A.getText());

        ThVar.prog_grad_lower_left_R = verif_int_0_255(Editor.ProgBarColor_lower_left_R.getText());
        ThVar.prog_grad_lower_left_G = verif_int_0_255(Editor.ProgBarColor_lower_left_G.getText());
        ThVar.prog_grad_lower_left_B = verif_int_0_255(Editor.ProgBarColor_lower_left_B.getText());
        ThVar.prog_grad_lower_left_A = verif_int_0_255(Editor.ProgBarColor_lower_left_A.getText());

        EditorGererTxt.EcrireTexteEditorThemeXML();
        // The validate button is hidden once the field values have been taken into ThVar.
        Editor.BoutonValider.setVisible(false);
    }

}
