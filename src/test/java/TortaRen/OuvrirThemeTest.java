/*
 * Checks what happens when a theme is opened from the combo: the preview capture, the XML pages,
 * the info fields, and the edits that feed back into those pages. Before each test the ouvrir_dir
 * theme is rewritten on disk and opened again, so changes made by an earlier test, including the
 * file edits in rechargerRelitLeThemeSurLeDisque, do not carry over. Some tests call the program's
 * parsing, clamping and gradient methods directly, without the window.
 */
package TortaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.JTextField;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class OuvrirThemeTest {

    /**
     * Shared with the tests so they can reach the theme's files on disk.
     */
    static File Theme;

    @BeforeClass
    public static void demarrer() throws Exception {
        Essai.demarrer();
    }

    @Before
    public void ouvrir() throws Exception {
        Theme = Essai.theme("ouvrir_dir", "Ouvrir");
        Essai.ouvrir("Ouvrir");
    }

    /**
     * Each of red, green and blue must differ from the expected colour by less than 40, and alpha
     * is ignored. For example, (255,230,10) counts as yellow: the differences are 0, 25 and 10.
     */
    private static boolean proche(int rgb, Color Attendue) {
        Color c = new Color(rgb, true);
        return Math.abs(c.getRed() - Attendue.getRed()) < 40 && Math.abs(c.getGreen() - Attendue.getGreen()) < 40
                && Math.abs(c.getBlue() - Attendue.getBlue()) < 40;
    }

    @Test
    public void ouvrirDepuisLaListeRemplitApercuPagesXmlEtInfos() {
        // Holds the folder name, not the Ouvrir display name.
        assertEquals("ouvrir_dir", AppTC.DossierDuTheme);
        BufferedImage Image = Func.Capture();
        assertEquals(640, Image.getWidth());
        // The capture is 640 wide like the background written by Essai.theme, and a corner pixel
        // shows its yellow.
        assertTrue(proche(Image.getRGB(5, 5), Color.YELLOW));
        // Any green pixel in rows 60 to 89 counts, which matches the theme's font colour of
        // 0,255,0.
        boolean TexteVert = false;
        for (int x = 0; x < 640; x++) {
            for (int y = 60; y < 90; y++) {
                TexteVert |= proche(Image.getRGB(x, y), Color.GREEN);
            }
        }
        assertTrue(TexteVert);
        // The bar is expected to be 440 wide and centred: X0 = (640 - 440) / 2 = 100, so x 101
        // should be near the red left end and x 538 near the blue right end.
        int X0 = (640 - 440) / 2;
        assertTrue(proche(Image.getRGB(X0 + 1, 410), Color.RED));
        assertTrue(proche(Image.getRGB(X0 + 438, 410), Color.BLUE));
        // The preview shows the 640-wide capture at half width.
        assertEquals(320, AppView.Apercu.getIcon().getIconWidth());

        assertTrue(Editor.TexteEditorMetaXML.getText().contains("<name>Ouvrir</name>"));
        assertTrue(Editor.TexteEditorThemeXML.getText().contains("<theme version=\"2.0\">"));
        assertTrue(Editor.TexteEditorThemeXML.getText().contains("\t\t<green>255</green>"));
        assertEquals("Moi", Editor.coder_jTextField.getText().trim());
        assertEquals("255", Editor.ProgBarColor_upper_left_R.getText());
        assertTrue(AppView.buttonReload.isEnabled() && AppView.BoutonZip.isEnabled());
    }

    @Test
    public void uneValeurTapeeEstBorneeEtLaPageThemeXmlSuit() throws Exception {
        JTextField Rouge = Editor.TextColor_jTextField_r;
        // 300 is over the range and is brought down to 255, and the value reaches ThVar and the
        // page. The red line is followed by font_color's green of 255.
        Essai.taper(Rouge, "300", KeyEvent.KEY_RELEASED);
        assertEquals("255", Rouge.getText());
        assertEquals(255, ThVar.font_color_R);
        assertTrue(Editor.TexteEditorThemeXML.getText().contains("\t\t<red>255</red>\n\t\t<green>255</green>"));

        // Text that is not a number becomes 0.
        Essai.taper(Rouge, "abc", KeyEvent.KEY_RELEASED);
        assertEquals("0", Rouge.getText());
    }

    @Test
    public void laMoletteSurUnAlphaLeChangeBorneEtLaPageThemeXmlSuit() throws Exception {
        JTextField Alpha = Editor.ProgBarColor_upper_left_A;
        // The MouseWheelEvent arguments are a scroll amount of 1 and a wheel rotation of 5.
        // Starting from 255, five notches give 250, so each notch lowers the alpha by one.
        Essai.edt(() -> Alpha.dispatchEvent(new MouseWheelEvent(Alpha, MouseWheelEvent.MOUSE_WHEEL, System.currentTimeMillis(),
                0, 5, 5, 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, 5)));
        assertEquals("250", Alpha.getText());
        assertTrue(Editor.TexteEditorThemeXML.getText().contains("<upper_left>\n\t\t\t<red>255</red>\n\t\t\t<green>0</green>\n"
                + "\t\t\t<blue>0</blue>\n\t\t\t<alpha>250</alpha>"));
        // A rotation of -20 would raise the alpha to 270, and it is capped at 255.
        Essai.edt(() -> Alpha.dispatchEvent(new MouseWheelEvent(Alpha, MouseWheelEvent.MOUSE_WHEEL, System.currentTimeMillis(),
                0, 5, 5, 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, -20)));
        assertEquals("255", Alpha.getText());
    }

    @Test
    public void lesInfosValideesReecriventLaPageMetaXml() throws Exception {
        assertFalse(Editor.BoutonValider.isVisible());
        // The typed text has a leading space, and the page expects the value without it.
        Essai.taper(Editor.coder_jTextField, " Toi", KeyEvent.KEY_TYPED);
        assertTrue(Editor.BoutonValider.isVisible());
        Essai.edt(() -> Editor.BoutonValider.doClick());
        assertTrue(Editor.TexteEditorMetaXML.getText().contains("<coder>Toi</coder>"));
        assertFalse(Editor.BoutonValider.isVisible());

        // Puts the caret at the end of both pages, then checks that the rewrite still lands inside
        // the coder and description tags.
        Essai.edt(() -> {
            Editor.TexteEditorMetaXML.setCaretPosition(Editor.TexteEditorMetaXML.getDocument().getLength());
            Editor.TexteEditorThemeXML.setCaretPosition(Editor.TexteEditorThemeXML.getDocument().getLength());
        });
        Essai.taper(Editor.coder_jTextField, " T", KeyEvent.KEY_TYPED);
        Essai.taper(Editor.description_xml_jTextField1, " E", KeyEvent.KEY_TYPED);
        Essai.edt(() -> Editor.BoutonValider.doClick());
        assertTrue(Editor.TexteEditorMetaXML.getText().contains("<coder>T</coder>"));
        assertTrue(Editor.TexteEditorThemeXML.getText().contains("<description>E</description>"));

        // The ampersand and angle brackets must be written as XML entities.
        Essai.taper(Editor.coder_jTextField, " A&B <C>", KeyEvent.KEY_TYPED);
        Essai.taper(Editor.description_xml_jTextField1, " D&E", KeyEvent.KEY_TYPED);
        Essai.edt(() -> Editor.BoutonValider.doClick());
        assertTrue(Editor.TexteEditorMetaXML.getText().contains("<coder>A&amp;B &lt;C&gt;</coder>"));
        assertTrue(Editor.TexteEditorThemeXML.getText().contains("<description>D&amp;E</description>"));
    }

    @Test
    public void rechargerRelitLeThemeSurLeDisque() throws Exception {
        File Xml = new File(Theme, "theme/theme.xml");
        // Only the files on disk change here, so the checks below pass only if Reload reads them
        // again. The long_description line is removed entirely.
        Essai.ecrire(Xml, Essai.lire(Xml).replace("<description>Essai</description>", "<description>Change</description>"));
        File Meta = new File(Theme, "meta.xml");
        Essai.ecrire(Meta, Essai.lire(Meta).replace("\t<long_description>Long</long_description>\n", ""));
        Essai.edt(() -> AppView.buttonReload.doClick());
        assertEquals("Change", Editor.description_xml_jTextField1.getText().trim());
        assertFalse(Editor.long_description_jTextField.getText().contains("Long"));
        assertTrue(Editor.TexteEditorThemeXML.getText().contains("<description>Change</description>"));
    }

    @Test
    public void le169ElargitApercuEtLe43LeRameneEtLEnteteRevientAlAccueil() throws Exception {
        Essai.edt(() -> AppView.buttonEcran.doClick());
        try {
            // 853 is 480 × 16 / 9 rounded down, and the preview is half of that, rounded down to
            // 426.
            assertEquals(ThVar.EcranLarge, ThVar.Ecran, 0);
            assertEquals(853, Func.Capture().getWidth());
            assertEquals(426, AppView.Apercu.getWidth());
            assertEquals(426, AppView.Apercu.getIcon().getIconWidth());
        } finally {
            // Switching back in finally keeps later tests at 640 wide even when an assertion above
            // fails.
            Essai.edt(() -> AppView.buttonEcran.doClick());
        }
        assertEquals(640, Func.Capture().getWidth());
        assertEquals(320, AppView.Apercu.getWidth());

        // Index 0 of the combo hides the theme area and disables saving.
        Essai.edt(() -> AppView.combo.setSelectedIndex(0));
        assertFalse(AppView.EspaceTheme.isVisible());
        assertFalse(AppView.buttonEnregistrer.isEnabled());
    }

    @Test
    public void leDegradeSuitLesQuatreCoins() {
        // The corners follow the argument order upper_left, upper_right, lower_right, lower_left.
        // Only the top-left pixel is exact; the others are checked to within the tolerance of
        // proche.
        BufferedImage Degrade = ThIm.GradFourColors(100, 100, Color.RED, Color.GREEN, Color.BLUE, Color.WHITE);
        assertEquals(Color.RED.getRGB(), Degrade.getRGB(0, 0));
        assertTrue(proche(Degrade.getRGB(99, 0), Color.GREEN));
        assertTrue(proche(Degrade.getRGB(99, 99), Color.BLUE));
        assertTrue(proche(Degrade.getRGB(0, 99), Color.WHITE));
    }

    @Test
    public void lesBornesDesChampsSuiventLeursRegles() {
        assertEquals(0, EditorGerer.verif_int_0_255("-5"));
        assertEquals(255, EditorGerer.verif_int_0_255("300"));
        assertEquals(128, EditorGerer.verif_int_0_255("128"));
        // A leading space makes the text unparsable, so it becomes 0.
        assertEquals(0, EditorGerer.verif_int_0_255(" 12"));
        assertEquals(20, EditorGerer.verif_int_0_20("35"));
        assertEquals(0, EditorGerer.verif_int_0_20("-1"));
        assertEquals(0, EditorGerer.verif_int_positif("-3"));
        assertEquals(7, EditorGerer.verif_int_positif("7"));
        assertEquals(-7, EditorGerer.verif_int("-7"));
    }

    @Test
    public void laLectureDesTagsSuitLesLignesEtLaVersionDuTheme() {
        String[] Lignes = {"<theme version=\"3.1\">", "\t<name> Nom  </name>", "\t<font_color>", "<red>1</red>", "<green>2</green>",
            "<blue>3</blue>", "<alpha>4</alpha>", "</font_color>", "\t<coder>A&amp;B &lt;C&gt;</coder>"};
        // ChercheValeur is given the whole array and one index at a time, so a value like red is
        // read from the line after the font_color tag. The name is trimmed and the entities in
        // coder are decoded.
        for (int i = 0; i < Lignes.length; i++) {
            ThVarInput.ChercheValeur(Lignes, i);
        }
        assertEquals("3.1", ThVar.theme_version);
        assertEquals("Nom", ThVar.name);
        assertEquals(1, ThVar.font_color_R);
        assertEquals(4, ThVar.font_color_A);
        assertEquals("A&B <C>", ThVar.coder);
        // The lines hold no version tag, yet ThVar.version must still not be null.
        assertNotNull(ThVar.version);
    }
}
