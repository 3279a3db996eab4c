/*
 * Checks what start-up left behind, as recorded by Essai, and the home screen built from the
 * themes folder: opening a theme from its box, listing themes with no name or a broken icon, the
 * report file, reading a theme's name from meta.xml and loading a language file.
 */
package TortaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.CardLayout;
import java.awt.Component;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.BeforeClass;
import org.junit.Test;

public class DemarrageTest {

    @BeforeClass
    public static void demarrer() throws Exception {
        Essai.demarrer();
    }

    @Test
    public void leDemarrageCreeLaConfigEtListeLesThemesValides() {
        // The set comparison ignores the order of Ocean and Sable, the size of 3 rules out a
        // duplicate, and the CREATOR entry comes first.
        assertTrue(Essai.ConfigCreeAuDemarrage);
        assertEquals("--------- CREATOR ---------", Essai.ComboAuDemarrage.get(0));
        assertEquals(new HashSet<String>(Arrays.asList("--------- CREATOR ---------", "Ocean", "Sable")),
                new HashSet<String>(Essai.ComboAuDemarrage));
        assertEquals(3, Essai.ComboAuDemarrage.size());
        // Two boxes, one for each theme.
        assertEquals(2, Essai.BoitesAuDemarrage);
    }

    @Test
    public void unClicSurUneBoiteOuvreSonTheme() throws Exception {
        Essai.edt(() -> AppTC.SelectGX());
        BoxTheme Boite = null;
        // The cast assumes every child of Accueil is a BoxTheme.
        for (Component c : AppView.Accueil.getComponents()) {
            if ("Ocean".equals(((BoxTheme) c).Name)) {
                Boite = (BoxTheme) c;
            }
        }
        Essai.cliquer(Boite);
        // Ocean lives in ocean_dir; the folder, not the name, becomes the current theme.
        assertEquals("ocean_dir", AppTC.DossierDuTheme);
        assertEquals("Ocean", ThVar.name);
        assertTrue(AppView.EspaceTheme.isVisible());
        assertTrue(AppView.buttonEnregistrer.isEnabled());
        // Index 0, the CREATOR entry, leads back home with reload disabled.
        Essai.edt(() -> AppView.combo.setSelectedIndex(0));
        assertTrue(AppView.Accueil.getParent().isShowing());
        assertTrue(!AppView.buttonReload.isEnabled());
        assertTrue(AppView.EspaceDeTravail.getLayout() instanceof CardLayout);
    }

    @Test
    public void unMetaSansNomOuUneIconeIlisibleNeDecalentPasLaListe() throws Exception {
        java.io.File SansNom = Essai.theme("sans_nom", "X");
        java.io.File Casse = Essai.theme("casse_dir", "Casse");
        Essai.ecrire(new java.io.File(SansNom, "meta.xml"), "<app version=\"1.0\">\n\t<coder>Moi</coder>\n</app>\n");
        Essai.ecrire(new java.io.File(Casse, "icon.png"), "pas une image");
        try {
            Essai.edt(() -> AppTC.listerThemes());
            // Accueil has one box per list entry after the first, and each listeThem[i] must equal
            // the name read from the meta.xml of listeDossierThem[i], so the two arrays stay
            // aligned.
            assertEquals(AppTC.listeThem.length - 1, AppView.Accueil.getComponentCount());
            for (int i = 1; i < AppTC.listeThem.length; i++) {
                assertEquals(AppTC.RegarderNomDuTheme(new java.io.File(Essai.Themes, AppTC.listeDossierThem[i] + "/meta.xml").getPath()),
                        AppTC.listeThem[i]);
            }
            // A broken icon does not drop the theme from the list.
            assertTrue(Arrays.asList(AppTC.listeThem).contains("Casse"));
            Essai.edt(() -> AppTC.SelectTheme(null));
            assertTrue(AppView.Accueil.getParent().isShowing());
            assertTrue(!AppView.buttonReload.isEnabled());
        } finally {
            // Deleting both and relisting gives later tests the original list.
            Essai.effacer(SansNom.toPath());
            Essai.effacer(Casse.toPath());
            Essai.edt(() -> AppTC.listerThemes());
        }
    }

    @Test
    public void leRapportGardeLaSortieDansSonFichier() throws Exception {
        java.io.PrintStream Sortie = System.out, Erreurs = System.err;
        try {
            // Rapport sends both streams to Fichiers/Rapport.inf; the finally block puts the saved
            // console streams back.
            AppTC.Rapport();
            System.out.println("ligne du rapport");
            System.err.println("erreur du rapport");
        } finally {
            System.setOut(Sortie);
            System.setErr(Erreurs);
        }
        String Rapport = Essai.lire(new java.io.File(Essai.Racine, "Fichiers/Rapport.inf"));
        assertTrue(Rapport.contains("ligne du rapport") && Rapport.contains("erreur du rapport"));
    }

    @Test
    public void leNomDuThemeSeLitApresLaPremiereLigneDeMetaXml() throws Exception {
        java.io.File Meta = new java.io.File(Essai.Racine, "meta_essai.xml");
        Essai.ecrire(Meta, "<app><name>Premiere</name>\n\t<name>Seconde</name>\n</app>\n");
        // A name on the first line is skipped: Seconde on the second line is returned, and with
        // only a first-line name the result is null.
        assertEquals("Seconde", AppTC.RegarderNomDuTheme(Meta.getPath()));
        Essai.ecrire(Meta, "<app><name>Premiere</name>\n</app>\n");
        assertEquals(null, AppTC.RegarderNomDuTheme(Meta.getPath()));
    }

    @Test
    public void uneLangueChargeeDonneSesTextesEtLaCleQuandIlManque() {
        String Avant = AppTC.Langage;
        try {
            // The lang_ prefix is stripped, so lang_EN loads lang_EN.txt; a missing key comes back
            // unchanged.
            AppTC.Langage = "lang_EN";
            LangageApp.chargerTXT();
            assertEquals("Close", LangageApp.TXT("Fermer"));
            assertEquals("Texte absent", LangageApp.TXT("Texte absent"));
            AppTC.Langage = "DE";
            LangageApp.chargerTXT();
            assertEquals("Schließen", LangageApp.TXT("Fermer"));
        } finally {
            // Restoring the language and reloading keeps the texts of later tests as they were.
            AppTC.Langage = Avant;
            LangageApp.chargerTXT();
        }
    }
}
