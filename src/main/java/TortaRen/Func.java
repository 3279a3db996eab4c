package TortaRen;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class Func {

    /**
     * Writes the bundled default icon (images/icon.png) as Dossier/NomFichier.
     */
    public static void AddIcon(String Dossier, String NomFichier) {
        try {
            ImageIO.write(ThIm.FromRessources("icon.png"), "png", new File(Dossier, NomFichier));
        } catch (IOException ex) {
            Logger.getLogger(Func.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Composes the open theme as the channel shows it into AppTC.Screenshot, 640 x 480 with the
     * width times ThVar.Ecran: the background, the name and short description in the font colour,
     * and a bar filled with the progress gradient. The preview shows it at
     * AppTC.RapportTaillePreview.
     */
    public static void Importer_Preview() {
        System.out.println("---------- Importer_Preview ----------");
        int L = (int) (640 * ThVar.Ecran);
        int H = 480;
        BufferedImage Image = new BufferedImage(L, H, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g2d = Image.createGraphics();
        g2d.drawImage(ThIm.ImIcoResizable("background").getImage(), 0, 0, L, H, null);

        Color CouleurTexte = new Color(ThVar.font_color_R, ThVar.font_color_G, ThVar.font_color_B, ThVar.font_color_A);
        DessineTexte(g2d, ThVar.name, ThVar.LSBold18, CouleurTexte, L, 60);
        DessineTexte(g2d, ThVar.short_description, ThVar.LSRegular14, CouleurTexte, L, 100);

        int LBarre = (int) (440 * ThVar.Ecran);
        g2d.drawImage(ThIm.GradFourColors(LBarre, 24,
                new Color(ThVar.prog_grad_upper_left_R, ThVar.prog_grad_upper_left_G, ThVar.prog_grad_upper_left_B, ThVar.prog_grad_upper_left_A),
                new Color(ThVar.prog_grad_upper_right_R, ThVar.prog_grad_upper_right_G, ThVar.prog_grad_upper_right_B, ThVar.prog_grad_upper_right_A),
                new Color(ThVar.prog_grad_lower_right_R, ThVar.prog_grad_lower_right_G, ThVar.prog_grad_lower_right_B, ThVar.prog_grad_lower_right_A),
                new Color(ThVar.prog_grad_lower_left_R, ThVar.prog_grad_lower_left_G, ThVar.prog_grad_lower_left_B, ThVar.prog_grad_lower_left_A)),
                (L - LBarre) / 2, 400, null);
        g2d.dispose();

        AppTC.Screenshot = Image;
        AppView.Apercu.setIcon(new ImageIcon(ThIm.Redim(Image, AppTC.RapportTaillePreview)));
    }

    /**
     * Draws Texte centred across the width L at height Y. An empty or missing text draws nothing.
     */
    static void DessineTexte(Graphics2D g2d, String Texte, java.awt.Font Typo, Color Couleur, int L, int Y) {
        if (Texte != null && !"".equals(Texte.trim())) {
            BufferedImage ImageTexte = ThIm.ImageTexte(Texte, Typo, Couleur);
            g2d.drawImage(ImageTexte, (L - ImageTexte.getWidth()) / 2, Y, null);
        }
    }

    /**
     * The preview that Importer_Preview composed last, at full size.
     */
    public static BufferedImage Capture() {
        return AppTC.Screenshot;
    }

    /**
     * Opens the address in the desktop's browser.
     */
    public static void LienInternet(String Adresse) {
        System.out.println("---------- LienInternet : " + Adresse + " ----------");
        try {
            Desktop.getDesktop().browse(new URI(Adresse));
        } catch (Exception ex) {
            Logger.getLogger(Func.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Reads the last version from AppTC.MAJLastRevURL. Another version than AppTC.Version offers
     * to open the download page. Mode "OnLoad" (the check at start) stays silent when the version
     * is the same or the site cannot be reached; mode "" says so.
     */
    public static void MAJ(String Mode) {
        System.out.println("---------- MAJ " + Mode + " ----------");
        String Titre = LangageApp.TXT("Mise a jour");
        String DerniereVersion;
        try {
            URLConnection connexion = new URL(AppTC.MAJLastRevURL).openConnection();
            connexion.setConnectTimeout(10000);
            connexion.setReadTimeout(10000);
            BufferedReader br = new BufferedReader(new InputStreamReader(connexion.getInputStream(), "UTF-8"));
            DerniereVersion = br.readLine();
            br.close();
        } catch (IOException ex) {
            System.out.println("- " + ex.toString());
            if ("".equals(Mode)) {
                afficheMessage(LangageApp.TXT("Le site est injoignable") + " .", Titre);
            }
            return;
        }
        DerniereVersion = DerniereVersion == null ? "" : DerniereVersion.trim();
        System.out.println("- DerniereVersion = " + DerniereVersion);

        if (!AppTC.Version.equals(DerniereVersion)) {
            int reponse = afficheQuestion(LangageApp.TXT("Une nouvelle version est disponible") + " : " + DerniereVersion + " .\n"
                    + LangageApp.TXT("Voulez-vous ouvrir la page de telechargement") + " ?", Titre);
            if (reponse == JOptionPane.YES_OPTION) {
                LienInternet(AppTC.MAJURL);
            }
        } else if ("".equals(Mode)) {
            afficheMessage(LangageApp.TXT("Votre version est a jour") + " .", Titre);
        }
    }

    public static void afficheMessage(String Texte, String Titre) {
        JOptionPane.showMessageDialog(null, Texte, Titre, JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Returns JOptionPane.YES_OPTION or NO_OPTION, or CLOSED_OPTION when the window is closed.
     */
    public static int afficheQuestion(String Texte, String Titre) {
        return JOptionPane.showConfirmDialog(null, Texte, Titre, JOptionPane.YES_NO_OPTION);
    }

    /**
     * A chooser opened on Depart; returns the chosen file, or null when cancelled.
     */
    static File Choisir(File Depart, int Mode, String Titre) {
        JFileChooser chooser = new JFileChooser(Depart);
        chooser.setFileSelectionMode(Mode);
        chooser.setDialogTitle(Titre);
        if (chooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
            return chooser.getSelectedFile();
        }
        return null;
    }

    public static void selectionneDossierDesThemes() {
        File Choix = Choisir(AppTC.DossierChoisiFile, JFileChooser.DIRECTORIES_ONLY, LangageApp.TXT("Dossier des themes"));
        if (Choix != null) {
            AppTC.DossierChoisiFile = Choix;
            Config.Sauver();
            AppTC.listerThemes();
            AppTC.SelectGX();
        }
    }

    public static void selectionneLogicielmages() {
        File Choix = Choisir(AppTC.Logiciel == null ? null : new File(AppTC.Logiciel), JFileChooser.FILES_ONLY, LangageApp.TXT("Logiciel d edition d images"));
        if (Choix != null) {
            AppTC.Logiciel = Choix.getAbsolutePath();
            Config.Sauver();
            ConfigView.Logicielmages_Texte.setText(AppTC.Logiciel);
            ConfigView.Logicielmages_Texte.setToolTipText(AppTC.Logiciel);
        }
    }

    public static void selectionneDossierExportationZip() {
        File Choix = Choisir(AppTC.DossierExportationZip, JFileChooser.DIRECTORIES_ONLY, LangageApp.TXT("Dossier d exportation des themes"));
        if (Choix != null) {
            AppTC.DossierExportationZip = Choix;
            Config.Sauver();
        }
    }

    public static void selectionneDossierCapture() {
        File Choix = Choisir(AppTC.DossierCapture, JFileChooser.DIRECTORIES_ONLY, LangageApp.TXT("Dossier des captures"));
        if (Choix != null) {
            AppTC.DossierCapture = Choix;
            Config.Sauver();
        }
    }
}
