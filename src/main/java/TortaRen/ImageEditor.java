/*
 * Shows one PNG of the open theme and hands it to an outside program. NoImage fills the list with
 * a prompt entry, then icon.png if present, then the theme folder's PNG files in sorted order.
 * Choosing an entry reads the file, scales it into the view and enables the edit button, which
 * runs Editer. The list, view and button are static fields set by initComponents, so the static
 * methods act on the panel built last and need a constructed panel first.
 */
package TortaRen;

import java.awt.Desktop;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.SwingConstants;

import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

/**
 * Image panel of the open theme: one of its PNG files (icon.png and theme/*.png) is chosen, shown,
 * and opened in the image software of the configuration (AppTC.Logiciel), or in the desktop's
 * default program when none is set.
 */
public class ImageEditor extends JLayeredPane {

    public ImageEditor() {
        System.out.println("");
        System.out.println("- initComponents() -> ImageEditor ----------");
        // initComponents assigns the static fields, so building a second panel replaces them for
        // every static method.
        initComponents();
    }

    /**
     * Back to "no image chosen": the view is emptied and the list holds the PNG files of the
     * theme just opened (none at home).
     */
    public static void NoImage() {
        System.out.println("---------- NoImage ----------");
        // Index 0 always holds the prompt, which ImageChoisie reads as no choice.
        DefaultComboBoxModel<String> Modele = new DefaultComboBoxModel<String>();
        Modele.addElement(LangageApp.TXT("Choisir une image"));
        // At home DossierDuTheme is null and the list keeps only the prompt.
        if (AppTC.DossierDuTheme != null) {
            File Dossier = new File(AppTC.DossierChoisiFile + "/" + AppTC.DossierDuTheme);
            if (new File(Dossier, "icon.png").isFile()) {
                Modele.addElement("icon.png");
            }
            // list returns null when the theme folder is missing or not a directory; the sort
            // fixes an order that File.list does not promise.
            String[] Images = new File(Dossier, "theme").list();
            if (Images != null) {
                Arrays.sort(Images);
                for (String Nom : Images) {
                    // The suffix test ignores case, so Fond.PNG is kept as theme/Fond.PNG.
                    if (Nom.toLowerCase().endsWith(".png")) {
                        Modele.addElement("theme/" + Nom);
                    }
                }
            }
        }
        ListeImages.setModel(Modele);
        // Clearing the view and disabling the button drops whatever the previous theme had shown.
        Vue.setIcon(null);
        BoutonEditer.setEnabled(false);
    }

    /**
     * The chosen file of the open theme, or null while none is chosen.
     */
    static File ImageChoisie() {
        // Both -1 (no selection) and 0 (the prompt) mean none.
        if (ListeImages.getSelectedIndex() <= 0) {
            return null;
        }
        return new File(AppTC.DossierChoisiFile + "/" + AppTC.DossierDuTheme + "/" + ListeImages.getSelectedItem());
    }

    private void ListeImagesActionPerformed(ActionEvent evt) {
        File Fichier = ImageChoisie();
        // Cleared before the read so a failed or unreadable file leaves an empty view, not the
        // last image; the button follows the choice alone.
        Vue.setIcon(null);
        BoutonEditer.setEnabled(Fichier != null);
        if (Fichier == null) {
            return;
        }
        try {
            Image Lue = ImageIO.read(Fichier);
            // ImageIO.read gives null when no reader accepts the file.
            if (Lue != null) {
                // Example: in the 410 by 245 view, a 1280 by 960 image gives min(0.320, 0.255) =
                // 0.255, so 326 by 245; a 200 by 100 image gives ratios above 1, capped at 1.0, so
                // it is never enlarged.
                double Rapport = Math.min(1.0, Math.min((double) Vue.getWidth() / Lue.getWidth(null), (double) Vue.getHeight() / Lue.getHeight(null)));
                // Math.max keeps each side at least 1, as getScaledInstance rejects a zero size.
                Vue.setIcon(new ImageIcon(Lue.getScaledInstance(Math.max(1, (int) (Lue.getWidth(null) * Rapport)),
                        Math.max(1, (int) (Lue.getHeight(null) * Rapport)), Image.SCALE_SMOOTH)));
            }
        } catch (IOException ex) {
            Logger.getLogger(ImageEditor.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Opens the chosen file with AppTC.Logiciel, given the file's path, or with the desktop's
     * default program for PNG files.
     */
    static void Editer() {
        File Fichier = ImageChoisie();
        System.out.println("---------- Editer : " + Fichier + " ----------");
        if (Fichier == null) {
            return;
        }
        try {
            if (AppTC.Logiciel != null) {
                // The program gets the absolute path as its only argument; start returns without
                // waiting for it.
                new ProcessBuilder(AppTC.Logiciel, Fichier.getAbsolutePath()).start();
            } else {
                Desktop.getDesktop().open(Fichier);
            }
        } catch (Exception ex) {
            // Catching Exception also covers a desktop that cannot open files, so a failed launch
            // is only logged.
            Logger.getLogger(ImageEditor.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void initComponents() {

        Titre = new JLabel();
        ListeImages = new JComboBox<String>();
        BoutonEditer = new JButton();
        Vue = new JLabel();

        ResourceMap resourceMap = Application.getInstance(AppTC.class).getContext().getResourceMap(ImageEditor.class);
        setName("ImageEditor"); // NOI18N
        setOpaque(true);
        setBackground(resourceMap.getColor("Form.background")); // NOI18N

        Titre.setFont(ThVar.LSBold14);
        Titre.setForeground(resourceMap.getColor("Titre.foreground")); // NOI18N
        Titre.setText(LangageApp.TXT("Images du theme"));
        Titre.setName("Titre"); // NOI18N
        // JLayeredPane has no layout manager, so every child needs setBounds to appear.
        Titre.setBounds(10, 5, 410, 25);
        add(Titre, JLayeredPane.DEFAULT_LAYER);

        ListeImages.setName("ListeImages"); // NOI18N
        ListeImages.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ListeImagesActionPerformed(evt);
            }
        });
        ListeImages.setBounds(10, 35, 270, 30);
        add(ListeImages, JLayeredPane.DEFAULT_LAYER);

        BoutonEditer.setText(LangageApp.TXT("Editer"));
        BoutonEditer.setToolTipText(LangageApp.TXT("Logiciel d edition d images"));
        BoutonEditer.setName("BoutonEditer"); // NOI18N
        // Stays disabled until an image is chosen.
        BoutonEditer.setEnabled(false);
        BoutonEditer.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                Editer();
            }
        });
        BoutonEditer.setBounds(290, 35, 130, 30);
        add(BoutonEditer, JLayeredPane.DEFAULT_LAYER);

        Vue.setHorizontalAlignment(SwingConstants.CENTER);
        Vue.setName("Vue"); // NOI18N
        // These bounds are the size the image scaling fits into.
        Vue.setBounds(10, 75, 410, 245);
        add(Vue, JLayeredPane.DEFAULT_LAYER);
    }

    public static JButton BoutonEditer;
    public static JComboBox<String> ListeImages;
    private JLabel Titre;
    public static JLabel Vue;
}
