/*
 * Checks the windows that write theme folders: creating a theme, saving the open theme under its
 * own or a new name, refusing bad names, exporting a ZIP and capturing the preview. Each step
 * drives Swing controls through Essai, then reads the written files and the static AppTC, ThVar
 * and view fields. Questions that block, such as the existing-folder warning, are triggered with
 * invokeLater and answered through Essai.repondre, and each refused answer is followed by a check
 * that no file changed.
 */
package TortaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipFile;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

public class CreerEnregistrerTest {

    @BeforeClass
    public static void demarrer() throws Exception {
        Essai.demarrer();
    }

    /**
     * Collects entry names as a set, so the comparisons ignore their order inside the archive.
     */
    private static Set<String> entrees(File Zip) throws Exception {
        Set<String> Noms = new HashSet<String>();
        try (ZipFile z = new ZipFile(Zip)) {
            for (java.util.zip.ZipEntry e : Collections.list(z.entries())) {
                Noms.add(e.getName());
            }
        }
        return Noms;
    }

    /**
     * Opens the creation window and fills title and author; Valider only checks the fields and
     * writes nothing.
     */
    private static void creer(String Titre, String Auteur) throws Exception {
        Essai.edt(() -> AppTC.CreerTheme());
        Essai.fenetre(CreerThemeView.class);
        Essai.edt(() -> {
            CreerThemeView.ThemeTitle.setText(Titre);
            CreerThemeView.LastThemer.setText(Auteur);
            CreerThemeView.Valider.doClick();
        });
    }

    @Test
    public void creerUnThemeApresValiderLecritLeListeEtLOuvre() throws Exception {
        // The semicolon counts as a symbol: Create stays disabled, the title turns red and only
        // the author is accepted.
        creer("Mer;", "Moi");
        assertFalse(CreerThemeView.ButtonCreer.isEnabled());
        assertEquals(LangageApp.TXT("N utilisez pas de symboles") + " .", CreerThemeView.ThemeTitle_message.getText());
        assertEquals(new Color(255, 81, 68), CreerThemeView.ThemeTitle.getBackground());
        assertEquals("Ok", CreerThemeView.LastThemer_message.getText());

        Essai.edt(() -> {
            CreerThemeView.ThemeTitle.setText("Mer");
            CreerThemeView.Valider.doClick();
        });
        // Once the title is valid, Create is enabled and writes Mer under Essai.Themes.
        assertTrue(CreerThemeView.ButtonCreer.isEnabled());
        Essai.edt(() -> CreerThemeView.ButtonCreer.doClick());

        File Mer = new File(Essai.Themes, "Mer");
        String Meta = Essai.lire(new File(Mer, "meta.xml"));
        assertTrue(Meta.contains("<name>Mer</name>"));
        assertTrue(Meta.contains("<coder>Moi</coder>"));
        // The release date is CreerTheme.Date() followed by 0000.
        assertTrue(Meta.contains("<release_date>" + CreerTheme.Date() + "0000</release_date>"));
        assertTrue(new File(Mer, "icon.png").isFile());
        assertTrue(Essai.lire(new File(Mer, "theme/theme.xml")).startsWith("<theme version="));
        // The new theme is opened at once: it is selected, its folder is current and its values
        // are loaded.
        assertEquals("Mer", AppView.combo.getSelectedItem());
        assertEquals("Mer", AppTC.DossierDuTheme);
        assertEquals(255, ThVar.font_color_A);

        creer("Mer", "Toi");
        // Both declining and closing the existing-folder question must leave the first theme's
        // meta.xml, with coder Moi, untouched.
        for (int Reponse : new int[]{JOptionPane.NO_OPTION, JOptionPane.CLOSED_OPTION}) {
            SwingUtilities.invokeLater(() -> CreerThemeView.ButtonCreer.doClick());
            assertTrue(Essai.repondre(Reponse).contains(LangageApp.TXT("Un dossier avec le meme nom existe deja")));
            // An empty task on the event thread lets the click's handler end before the file is
            // read.
            Essai.edt(() -> { });
            assertTrue(Essai.lire(new File(Mer, "meta.xml")).contains("<coder>Moi</coder>"));
        }
        Essai.edt(() -> Essai.fenetre(CreerThemeView.class).dispose());
    }

    /**
     * Opens the save window and types the name; the caller decides when to validate.
     */
    private static EnregistrerView enregistrerSous(String Nom) throws Exception {
        Essai.edt(() -> AppView.buttonEnregistrer.doClick());
        EnregistrerView Fenetre = Essai.fenetre(EnregistrerView.class);
        JTextField Champ = Essai.composant(Fenetre.getContentPane(), "jTextNom");
        Essai.edt(() -> Champ.setText(Nom));
        return Fenetre;
    }

    private static void valider(EnregistrerView Fenetre) throws Exception {
        Essai.cliquer(Essai.composant(Fenetre.getContentPane(), "Valider"));
    }

    @Test
    public void enregistrerSousLeMemeNomPuisUnNouveau() throws Exception {
        File Dossier = Essai.theme("sauver_dir", "Sauver");
        Essai.ouvrir("Sauver");
        // The value is typed with a key release event and must reach theme.xml as <red>12</red>.
        Essai.taper(Editor.TextColor_jTextField_r, "12", KeyEvent.KEY_RELEASED);
        EnregistrerView Fenetre = enregistrerSous("Sauver");
        valider(Fenetre);
        assertFalse(Fenetre.isDisplayable());
        assertTrue(Essai.lire(new File(Dossier, "theme/theme.xml")).contains("<red>12</red>"));
        // theme.zip holds the two theme files at its top level, without the theme/ folder.
        assertEquals(new HashSet<String>(java.util.Arrays.asList("theme.xml", "background.png")), entrees(new File(Dossier, "theme.zip")));

        // A new name copies the edited theme into Sauver2, renames it in meta.xml, leaves Sauver
        // as it was and makes Sauver2 the open theme.
        valider(enregistrerSous("Sauver2"));
        File Nouveau = new File(Essai.Themes, "Sauver2");
        assertTrue(Essai.lire(new File(Nouveau, "meta.xml")).contains("<name>Sauver2</name>"));
        assertTrue(Essai.lire(new File(Nouveau, "theme/theme.xml")).contains("<red>12</red>"));
        assertTrue(new File(Nouveau, "theme/background.png").isFile());
        assertTrue(entrees(new File(Nouveau, "theme.zip")).contains("theme.xml"));
        assertTrue(Essai.lire(new File(Dossier, "meta.xml")).contains("<name>Sauver</name>"));
        assertEquals("Sauver2", AppTC.DossierDuTheme);
        assertEquals("Sauver2", ThVar.name);
    }

    @Test
    public void unNomAvecEspaceSymboleOuDejaPrisNEcritRien() throws Exception {
        Essai.theme("refus_dir", "Refus");
        Essai.ouvrir("Refus");
        EnregistrerView Fenetre = enregistrerSous("un nom");
        valider(Fenetre);
        // A space is refused first, then a symbol, each with its own message while the window
        // stays open.
        assertEquals(LangageApp.TXT("N utilisez pas d espace") + " .", EnregistrerView.message.getText());
        JTextField Champ = Essai.composant(Fenetre.getContentPane(), "jTextNom");
        Essai.edt(() -> Champ.setText("nom+"));
        valider(Fenetre);
        assertEquals(LangageApp.TXT("N utilisez pas de symboles") + " .", EnregistrerView.message.getText());
        assertTrue(Fenetre.isShowing());

        String SableAvant = Essai.lire(new File(Essai.Themes, "Sable/meta.xml"));
        Essai.edt(() -> Champ.setText("Sable"));
        // Sable already exists: declining or closing the warning keeps the window open and Sable's
        // meta.xml unchanged byte for byte.
        for (int Reponse : new int[]{JOptionPane.NO_OPTION, JOptionPane.CLOSED_OPTION}) {
            SwingUtilities.invokeLater(() -> Essai.clic(Essai.composant(Fenetre.getContentPane(), "Valider")));
            assertTrue(Essai.repondre(Reponse).contains(LangageApp.TXT("Un dossier avec le meme nom existe deja")));
            Essai.edt(() -> { });
            assertTrue(Fenetre.isShowing());
            assertEquals(SableAvant, Essai.lire(new File(Essai.Themes, "Sable/meta.xml")));
        }
        // Neither refused name produced a folder.
        assertFalse(new File(Essai.Themes, "un nom").exists() || new File(Essai.Themes, "nom+").exists());
        Essai.edt(() -> Fenetre.dispose());
    }

    @Test
    public void exporterEcritLeZipEtLApercuDuThemeDontLeDossierAUnAutreNom() throws Exception {
        // Ocean's folder has another name than the theme, yet the export files are named after the
        // theme.
        Essai.ouvrir("Ocean");
        Essai.edt(() -> AppView.BoutonZip.doClick());
        ExporterZIPView Fenetre = Essai.fenetre(ExporterZIPView.class);
        Essai.cliquer(Essai.composant(Fenetre.getContentPane(), "Valider"));
        assertFalse(Fenetre.isDisplayable());
        // The archive holds theme.zip and meta.xml, and a preview image 640 pixels wide is written
        // next to it.
        assertEquals(new HashSet<String>(java.util.Arrays.asList("theme.zip", "meta.xml")), entrees(new File(Essai.Export, "Ocean.zip")));
        assertEquals(640, ImageIO.read(new File(Essai.Export, "Ocean.png")).getWidth());
    }

    @Test
    public void laCaptureEcritLApercuDansLeDossierDesCaptures() throws Exception {
        // The capture folder points at a fresh folder and is restored afterwards, so other tests
        // keep the configured one.
        File Avant = AppTC.DossierCapture;
        AppTC.DossierCapture = new File(Essai.Racine, "Captures");
        AppTC.DossierCapture.mkdirs();
        try {
            Essai.ouvrir("Sable");
            Essai.edt(() -> AppView.buttonCapture.doClick());
            // The capture is named after the theme and is 480 pixels high.
            assertEquals(480, ImageIO.read(new File(AppTC.DossierCapture, "Sable.png")).getHeight());
        } finally {
            AppTC.DossierCapture = Avant;
        }
    }
}
