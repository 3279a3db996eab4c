/*
 * Builds the main frame once, in the constructor, and puts every component in a public static
 * field so other classes reach it directly; Func.Importer_Preview, for one, sets the icon of
 * Apercu. The tool bar buttons pass their work to AppTC, EnregistrerView, ConfigView and AboutBox,
 * and the two card2 buttons call the static Capturer and ChangerEcran. ChangerEcran recomposes the
 * preview before placing the components again, and Capturer writes whatever image that composition
 * left in AppTC.Screenshot.
 */
package TortaRen;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.jdesktop.application.FrameView;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.SingleFrameApplication;

/**
 * The application's main frame: a tool bar with the theme list (combo) and one control for each
 * action, above the work space. Its card1 is the home panel (Accueil, one BoxTheme per theme) and
 * card2 the open theme: the preview with its capture and 4:3/16:9 controls, the Editor and the
 * ImageEditor.
 */
public class AppView extends FrameView {

    public AppView(SingleFrameApplication app) {
        super(app);
        System.out.println("");
        System.out.println("- initComponents() -> AppView ----------");
        // initComponents has to run before setComponent, because mainPanel stays null until it is
        // built there.
        initComponents();
        setComponent(mainPanel);
        getFrame().setTitle(AppTC.AppName + " " + AppTC.Version);
    }

    private void initComponents() {

        mainPanel = new JLayeredPane();
        BarreOutils = new JLayeredPane();
        EspaceDeTravail = new JPanel(new CardLayout());
        // Four columns with 10-pixel gaps and as many rows as the boxes need: nine boxes make
        // three rows, the last holding one box.
        Accueil = new JPanel(new GridLayout(0, 4, 10, 10));
        EspaceTheme = new JLayeredPane();
        Apercu = new JLabel();
        combo = new JComboBox();

        ResourceMap resourceMap = getResourceMap();
        mainPanel.setName("mainPanel"); // NOI18N
        // A JLayeredPane has no layout manager, so every child below gets explicit bounds; 1120 x
        // 720 is the 50-pixel tool bar plus the 670-pixel work space.
        mainPanel.setPreferredSize(new Dimension(1120, 720));

        BarreOutils.setName("BarreOutils"); // NOI18N
        BarreOutils.setOpaque(true);
        BarreOutils.setBackground(resourceMap.getColor("BarreOutils.background")); // NOI18N
        BarreOutils.setBounds(0, 0, 1120, 50);
        mainPanel.add(BarreOutils, JLayeredPane.DEFAULT_LAYER);

        // Tool bar buttons sit 115 pixels apart, 110 wide plus a 5-pixel gap: this one spans 10 to
        // 120, and the next starts at 125.
        buttonNouveau = Bouton(BarreOutils, "buttonNouveau", LangageApp.TXT("Nouveau theme"), 10, new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                AppTC.CreerTheme();
            }
        });
        buttonEnregistrer = Bouton(BarreOutils, "buttonEnregistrer", LangageApp.TXT("Enregistrer"), 125, new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                new EnregistrerView().setVisible(true);
            }
        });
        buttonReload = Bouton(BarreOutils, "buttonReload", LangageApp.TXT("Recharger"), 240, new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                AppTC.OuvrirTheme();
            }
        });
        BoutonZip = Bouton(BarreOutils, "BoutonZip", LangageApp.TXT("Exporter"), 355, new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                AppTC.CreateZip();
            }
        });

        combo.setName("combo"); // NOI18N
        // The listener runs on each selection change; an empty combo gives a null selection, and
        // that null is passed to AppTC.SelectTheme as it is.
        combo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                AppTC.SelectTheme((String) combo.getSelectedItem());
            }
        });
        combo.setBounds(480, 10, 270, 30);
        BarreOutils.add(combo, JLayeredPane.DEFAULT_LAYER);

        buttonConfig = Bouton(BarreOutils, "buttonConfig", LangageApp.TXT("Configuration"), 765, new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                new ConfigView().setVisible(true);
                ConfigView.ChargerConfig();
            }
        });
        buttonMAJ = Bouton(BarreOutils, "buttonMAJ", LangageApp.TXT("Mise a jour"), 880, new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                AppTC.MiseAJour();
            }
        });
        buttonAPropos = Bouton(BarreOutils, "buttonAPropos", LangageApp.TXT("A propos"), 995, new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                AboutBox aboutBox = new AboutBox(getFrame());
                aboutBox.setLocationRelativeTo(getFrame());
                AppTC.getApplication().show(aboutBox);
            }
        });

        EspaceDeTravail.setName("EspaceDeTravail"); // NOI18N
        // Placed right under the 50-pixel tool bar, it fills the remaining 670 pixels of the
        // 720-pixel content.
        EspaceDeTravail.setBounds(0, 50, 1120, 670);
        mainPanel.add(EspaceDeTravail, JLayeredPane.DEFAULT_LAYER);

        // card1: the boxes keep their height at the top of the scroll pane.
        Accueil.setName("Accueil"); // NOI18N
        Accueil.setBackground(resourceMap.getColor("Accueil.background")); // NOI18N
        JPanel Haut = new JPanel(new BorderLayout());
        Haut.setBackground(resourceMap.getColor("Accueil.background")); // NOI18N
        Haut.add(Accueil, BorderLayout.NORTH);
        JScrollPane Defilement = new JScrollPane(Haut);
        Defilement.getVerticalScrollBar().setUnitIncrement(20);
        EspaceDeTravail.add(Defilement, "card1");

        // card2: ThVar.PositionnerAuChargement places these for the screen format.
        EspaceTheme.setName("EspaceTheme"); // NOI18N
        EspaceTheme.setOpaque(true);
        EspaceTheme.setBackground(resourceMap.getColor("EspaceTheme.background")); // NOI18N
        EspaceDeTravail.add(EspaceTheme, "card2");

        Apercu.setName("Apercu"); // NOI18N
        EspaceTheme.add(Apercu, JLayeredPane.DEFAULT_LAYER);
        buttonCapture = Bouton(EspaceTheme, "buttonCapture", LangageApp.TXT("Capture"), 0, new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                Capturer();
            }
        });
        // The label names the format a click switches to, the rule ChangerEcran keeps; 16:9 is the
        // text ChangerEcran gives when ThVar.Ecran is 1.
        buttonEcran = Bouton(EspaceTheme, "buttonEcran", "16:9", 0, new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ChangerEcran();
            }
        });
        PanneauImage = new ImageEditor();
        EspaceTheme.add(PanneauImage, JLayeredPane.DEFAULT_LAYER);
        PanneauEditor = new Editor();
        EspaceTheme.add(PanneauEditor, JLayeredPane.DEFAULT_LAYER);
        // This runs last, once Apercu, both buttons and both editors exist, since those are what
        // it places.
        ThVar.PositionnerAuChargement();
    }

    /**
     * Every button made here has the same 110 x 30 size at Y 10, repeats its text as tool tip, and
     * goes into the given pane's default layer.
     */
    private JButton Bouton(JLayeredPane Panneau, String Nom, String Texte, int X, ActionListener Action) {
        JButton Bouton = new JButton(Texte);
        Bouton.setName(Nom);
        Bouton.setToolTipText(Texte);
        Bouton.setFont(ThVar.LSRegular12);
        Bouton.setMargin(new Insets(2, 2, 2, 2));
        Bouton.setFocusPainted(false);
        Bouton.addActionListener(Action);
        Bouton.setBounds(X, 10, 110, 30);
        Panneau.add(Bouton, JLayeredPane.DEFAULT_LAYER);
        return Bouton;
    }

    /**
     * Writes the preview of the open theme as "<theme name>.png" into the capture folder.
     */
    static void Capturer() {
        // The file is the theme name plus .png in AppTC.DossierCapture, so a new capture of the
        // same theme replaces the earlier file.
        File Fichier = new File(AppTC.DossierCapture, AppTC.Choix + ".png");
        System.out.println("---------- Capture : " + Fichier + " ----------");
        try {
            // Func.Capture returns AppTC.Screenshot, the full-size image from the last
            // Importer_Preview, not the scaled icon shown in Apercu.
            ImageIO.write(Func.Capture(), "png", Fichier);
        } catch (IOException ex) {
            // A write failure is only logged at SEVERE; the user sees no message and the method
            // returns normally.
            Logger.getLogger(AppView.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Switches the preview of the open theme between 4:3 and 16:9.
     */
    static void ChangerEcran() {
        // Ecran at 1 becomes ThVar.EcranLarge, and any other value becomes 1; Importer_Preview
        // then draws 640 times Ecran wide, so 640 at 1.
        ThVar.Ecran = (ThVar.Ecran == 1) ? ThVar.EcranLarge : 1;
        buttonEcran.setText(ThVar.Ecran == 1 ? "16:9" : "4:3");
        // The preview is recomposed before the components are placed again, so Apercu and
        // AppTC.Screenshot already have the new width.
        Func.Importer_Preview();
        ThVar.PositionnerAuChargement();
    }

    /**
     * These fields hold one frame's components; building a second AppView would rebind them all to
     * its own components.
     */
    public static JLayeredPane mainPanel, BarreOutils, EspaceTheme;
    public static JPanel EspaceDeTravail, Accueil;
    public static JComboBox combo;
    public static JButton buttonNouveau, buttonEnregistrer, buttonReload, BoutonZip, buttonConfig, buttonMAJ, buttonAPropos;
    public static JButton buttonCapture, buttonEcran;
    public static JLabel Apercu;
    public static Editor PanneauEditor;
    public static ImageEditor PanneauImage;
}
