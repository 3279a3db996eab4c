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
        assertTrue(Essai.ConfigCreeAuDemarrage);
        assertEquals("--------- CREATOR ---------", Essai.ComboAuDemarrage.get(0));
        assertEquals(new HashSet<String>(Arrays.asList("--------- CREATOR ---------", "Ocean", "Sable")),
                new HashSet<String>(Essai.ComboAuDemarrage));
        assertEquals(3, Essai.ComboAuDemarrage.size());
        assertEquals(2, Essai.BoitesAuDemarrage);
    }

    @Test
    public void unClicSurUneBoiteOuvreSonTheme() throws Exception {
        Essai.edt(() -> AppTC.SelectGX());
        BoxTheme Boite = null;
        for (Component c : AppView.Accueil.getComponents()) {
            if ("Ocean".equals(((BoxTheme) c).Name)) {
                Boite = (BoxTheme) c;
            }
        }
        Essai.cliquer(Boite);
        assertEquals("ocean_dir", AppTC.DossierDuTheme);
        assertEquals("Ocean", ThVar.name);
        assertTrue(AppView.EspaceTheme.isVisible());
        assertTrue(AppView.buttonEnregistrer.isEnabled());
        Essai.edt(() -> AppView.combo.setSelectedIndex(0));
        assertTrue(AppView.Accueil.getParent().isShowing());
        assertTrue(!AppView.buttonReload.isEnabled());
        assertTrue(AppView.EspaceDeTravail.getLayout() instanceof CardLayout);
    }

    @Test
    public void leNomDuThemeSeLitApresLaPremiereLigneDeMetaXml() throws Exception {
        java.io.File Meta = new java.io.File(Essai.Racine, "meta_essai.xml");
        Essai.ecrire(Meta, "<app><name>Premiere</name>\n\t<name>Seconde</name>\n</app>\n");
        assertEquals("Seconde", AppTC.RegarderNomDuTheme(Meta.getPath()));
        Essai.ecrire(Meta, "<app><name>Premiere</name>\n</app>\n");
        assertEquals(null, AppTC.RegarderNomDuTheme(Meta.getPath()));
    }

    @Test
    public void uneLangueChargeeDonneSesTextesEtLaCleQuandIlManque() {
        String Avant = AppTC.Langage;
        try {
            AppTC.Langage = "lang_EN";
            LangageApp.chargerTXT();
            assertEquals("Close", LangageApp.TXT("Fermer"));
            assertEquals("Texte absent", LangageApp.TXT("Texte absent"));
            AppTC.Langage = "DE";
            LangageApp.chargerTXT();
            assertEquals("Schließen", LangageApp.TXT("Fermer"));
        } finally {
            AppTC.Langage = Avant;
            LangageApp.chargerTXT();
        }
    }
}
