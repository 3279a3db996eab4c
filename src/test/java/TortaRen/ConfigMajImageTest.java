/*
 * Drives the running application through Swing to check configuration settings written to
 * Config.txt and read back by Config.Charger, the update check against a local HTTP server reached
 * through proxy settings, the theme image panel and the about box. The application is started once
 * for the class by Essai.demarrer, and its state lives in static AppTC and view fields shared by
 * all tests, so a test that changes settings puts them back in a finally block. Controls that open
 * a modal chooser or message are clicked with invokeLater so the test thread stays free to answer
 * them.
 */
package TortaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

public class ConfigMajImageTest {

    @BeforeClass
    public static void demarrer() throws Exception {
        Essai.demarrer();
    }

    /**
     * Clicks the control later, as its chooser or message blocks, then answers the chooser with
     * Choix.
     */
    private static void choisir(Runnable Clic, File Choix) throws Exception {
        // invokeLater, not a waiting call, because the chooser blocks the click until it is
        // answered.
        SwingUtilities.invokeLater(Clic);
        // Polls every 50 ms for up to 10 s for a shown window that holds a JFileChooser.
        long Fin = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < Fin) {
            for (Window w : Window.getWindows()) {
                JFileChooser Chooser = w.isShowing() ? Essai.composantDeClasse(w, JFileChooser.class) : null;
                if (Chooser != null) {
                    // The chooser is filled and approved on the event thread, where Swing
                    // components belong.
                    Essai.edt(() -> {
                        Chooser.setSelectedFile(Choix);
                        Chooser.approveSelection();
                    });
                    // An empty task lets the event thread finish what the approval started before
                    // the caller's assertions run.
                    Essai.edt(() -> { });
                    return;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no chooser shown");
    }

    @Test
    public void chaqueReglageChangeSonTexteEtConfigTxtEtRevientAuDemarrageSuivant() throws Exception {
        File Themes2 = new File(Essai.Racine, "Themes2");
        File Sorties = new File(Essai.Racine, "Sorties");
        Sorties.mkdirs();
        File Logiciel = new File(Essai.Racine, "editeur.sh");
        Essai.ecrire(Logiciel, "#!/bin/sh\n");
        // Kept to be written back in the finally block, where Config.Sauver persists them for
        // later tests.
        File ThemesAvant = AppTC.DossierChoisiFile, ExportAvant = AppTC.DossierExportationZip, CaptureAvant = AppTC.DossierCapture;
        File AutreTheme = Essai.theme("autre_dir", "Autre");
        Themes2.mkdirs();
        // Moves the new theme out of the current themes folder, so Themes2 holds exactly one
        // theme.
        AutreTheme.renameTo(new File(Themes2, "autre_dir"));
        try {
            Essai.edt(() -> AppView.buttonConfig.doClick());
            Essai.fenetre(ConfigView.class);
            assertEquals(ThemesAvant.toString(), ConfigView.DossierThemes_Texte.getText());

            SwingUtilities.invokeLater(() -> Essai.clic(ConfigView.buttonLangageEN));
            assertTrue(Essai.repondre(JOptionPane.OK_OPTION).contains("You must restart the application."));
            assertEquals("EN", ConfigView.Langage_select.getText());
            Essai.edt(() -> ConfigView.MAJ_Oui.doClick());

            choisir(() -> ConfigView.DossierThemes_Dossier.doClick(), Themes2);
            assertEquals(Themes2.toString(), ConfigView.DossierThemes_Texte.getText());
            // Two entries: the list's first entry plus Autre, the one theme moved into Themes2.
            assertEquals(2, AppView.combo.getItemCount());
            assertEquals("Autre", AppView.combo.getItemAt(1));
            choisir(() -> ConfigView.DossierExportationZip_Dossier.doClick(), Sorties);
            assertEquals(Sorties.toString(), ConfigView.DossierExportationZip_Texte.getText());
            choisir(() -> ConfigView.DossierCapture_Dossier.doClick(), Sorties);
            assertEquals(Sorties.toString(), ConfigView.DossierCapture_Texte.getText());
            choisir(() -> Essai.clic(ConfigView.Logicielmages_Dossier), Logiciel);
            assertEquals(Logiciel.getPath(), ConfigView.Logicielmages_Texte.getText());

            AppTC.Langage = "FR";
            AppTC.UpdateOnLoad = false;
            AppTC.Logiciel = null;
            // Clearing the fields first proves that Config.Charger takes every asserted value from
            // Config.txt, not from memory.
            AppTC.DossierChoisiFile = AppTC.DossierExportationZip = AppTC.DossierCapture = null;
            Config.Charger();
            assertEquals("EN", AppTC.Langage);
            assertTrue(AppTC.UpdateOnLoad);
            assertEquals(Logiciel.getPath(), AppTC.Logiciel);
            assertEquals(Themes2, AppTC.DossierChoisiFile);
            assertEquals(Sorties, AppTC.DossierExportationZip);
            assertEquals(Sorties, AppTC.DossierCapture);

            // Going back to the default program shows the translated default label, and the reread
            // configuration then yields a null Logiciel.
            Essai.cliquer(ConfigView.Logicielmages_Defaut);
            assertEquals(LangageApp.TXT("par defaut"), ConfigView.Logicielmages_Texte.getText());
            Config.Charger();
            assertNull(AppTC.Logiciel);
        } finally {
            // Restores language, update flag and folders, saves them so Config.txt matches the
            // start state, and returns home.
            Essai.edt(() -> Essai.fenetre(ConfigView.class).dispose());
            AppTC.Langage = "FR";
            AppTC.UpdateOnLoad = false;
            AppTC.DossierChoisiFile = ThemesAvant;
            AppTC.DossierExportationZip = ExportAvant;
            AppTC.DossierCapture = CaptureAvant;
            Config.Sauver();
            Essai.edt(() -> AppTC.SelectGX());
        }
    }

    @Test
    public void laMiseAJourProposeLeTelechargementOuDitQueLaVersionEstAJourOuQueLeSiteEstInjoignable() throws Exception {
        File Site = new File(Essai.Racine, "site");
        File DerniereVersion = new File(Site, "Files/LastRev.txt");
        DerniereVersion.getParentFile().mkdirs();
        int Port;
        // Port 0 asks the system for a free port; the socket is closed at once so the server can
        // bind it.
        try (ServerSocket Libre = new ServerSocket(0)) {
            Port = Libre.getLocalPort();
        }
        // Runs stubs/SiteStub.java as a single-file source program with the port and the site
        // folder; its output goes to site.log.
        Process Serveur = new ProcessBuilder("java", new File(System.getProperty("basedir"), "stubs/SiteStub.java").getPath(),
                String.valueOf(Port), Site.getPath()).redirectErrorStream(true).redirectOutput(new File(Essai.Racine, "site.log")).start();
        // These standard properties send plain HTTP requests made through java.net to localhost on
        // that port, whatever host the update check names.
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(Port));
        try {
            long Fin = System.currentTimeMillis() + 30000;
            // Retries a connection every 200 ms for up to 30 s until the server accepts.
            while (true) {
                try (Socket s = new Socket("localhost", Port)) {
                    break;
                } catch (java.io.IOException ex) {
                    assertTrue("the site stand-in did not start", System.currentTimeMillis() < Fin);
                    Thread.sleep(200);
                }
            }
            // A latest version v9, unlike AppTC.Version, brings the download question; NO declines
            // it.
            Essai.ecrire(DerniereVersion, "v9\n");
            Essai.edt(() -> AppView.buttonMAJ.doClick());
            String Question = Essai.repondre(JOptionPane.NO_OPTION);
            assertTrue(Question.contains(LangageApp.TXT("Une nouvelle version est disponible") + " : v9"));

            Essai.ecrire(DerniereVersion, AppTC.Version + "\n");
            Essai.edt(() -> AppView.buttonMAJ.doClick());
            assertTrue(Essai.repondre(JOptionPane.OK_OPTION).contains(LangageApp.TXT("Votre version est a jour")));
            // Run directly, the start-up check stays silent when the version is current.
            AppTC.getApplication().new UpdateOnLoad().run();
            assertFalse(Essai.messageAffiche());

            Serveur.destroy();
            // waitFor ensures the server has ended, so the next check cannot connect and reports
            // the site unreachable, while the start-up check again shows nothing.
            Serveur.waitFor();
            Essai.edt(() -> AppView.buttonMAJ.doClick());
            assertTrue(Essai.repondre(JOptionPane.OK_OPTION).contains(LangageApp.TXT("Le site est injoignable")));
            AppTC.getApplication().new UpdateOnLoad().run();
            assertFalse(Essai.messageAffiche());
        } finally {
            // A second destroy does no harm on an ended process; clearing the proxy keeps later
            // requests off the closed port.
            Serveur.destroy();
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    @Test
    public void unePngDuThemeChoisieSAfficheEtSOuvreDansLeLogicielConfigure() throws Exception {
        // Func.AddIcon adds icon.png, so the list holds the prompt, icon.png and
        // theme/background.png.
        File Theme = Essai.theme("image_dir", "Image");
        Func.AddIcon(Theme.getPath(), "icon.png");
        File Script = new File(Essai.Racine, "editeur_image.sh");
        File Trace = new File(Essai.Racine, "edite.txt");
        Trace.delete();
        // The script writes its first argument to Trace, recording which path the panel passed.
        Essai.ecrire(Script, "#!/bin/sh\necho \"$1\" > " + Trace.getPath() + "\n");
        Script.setExecutable(true);
        Essai.ouvrir("Image");
        assertEquals(3, ImageEditor.ListeImages.getItemCount());
        assertEquals("icon.png", ImageEditor.ListeImages.getItemAt(1));
        assertFalse(ImageEditor.BoutonEditer.isEnabled());

        // Selecting the entry runs the list's listener, which loads and shows the image.
        Essai.edt(() -> ImageEditor.ListeImages.setSelectedItem("theme/background.png"));
        assertNotNull(ImageEditor.Vue.getIcon());
        AppTC.Logiciel = Script.getPath();
        try {
            Essai.edt(() -> ImageEditor.BoutonEditer.doClick());
            // The program starts without waiting, so the trace file is polled for up to 10 s;
            // Editer passes the absolute path.
            long Fin = System.currentTimeMillis() + 10000;
            while (!Trace.isFile() && System.currentTimeMillis() < Fin) {
                Thread.sleep(100);
            }
            assertEquals(new File(Theme, "theme/background.png").getAbsolutePath(), Essai.lire(Trace).trim());
        } finally {
            // Reset so other tests open images with the default program.
            AppTC.Logiciel = null;
        }
        Essai.edt(() -> AppView.buttonReload.doClick());
        // After a reload the panel is back on the prompt with an empty view.
        assertEquals(0, ImageEditor.ListeImages.getSelectedIndex());
        assertNull(ImageEditor.Vue.getIcon());
    }

    @Test
    public void lAProposMontreLaVersion() throws Exception {
        // Opened later so this thread can find the about box window while it shows.
        SwingUtilities.invokeLater(() -> AppView.buttonAPropos.doClick());
        AboutBox Boite = Essai.fenetre(AboutBox.class);
        JLabel Version = Essai.composant(Boite.getContentPane(), "VersionNumber");
        assertEquals("(" + AppTC.Version + ")", Version.getText());
        assertNotNull(AboutBox.LogoWiiInfo.getIcon());
        JButton Fermer = AboutBox.closeButton;
        Essai.edt(() -> Fermer.doClick());
        assertFalse(Boite.isShowing());
    }
}
