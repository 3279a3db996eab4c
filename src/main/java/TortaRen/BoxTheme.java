/*
 * Keeps the source, display name and folder of a theme and lays out its image above its name with
 * absolute bounds. A click records the folder in AppTC.DossierDuTheme before handing the display
 * name to AppTC.SelectTheme2, so that call finds the folder already set.
 */
package TortaRen;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.SwingConstants;

import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

/**
 * One theme on the home panel: its image and its name. A click opens the theme.
 */
public class BoxTheme extends JLayeredPane {

    /**
     * Source and FolderName only build the tool tip and component name here; Name is both the
     * shown text and the value passed to SelectTheme2.
     */
    String Source, Name, FolderName;
    private JLabel Image;
    private JLabel Nom;

    public BoxTheme(String Source, String Name, String FolderName, ImageIcon ImageBox) {
        this.Source = Source;
        this.Name = Name;
        this.FolderName = FolderName;
        initComponents(ImageBox);
    }

    private void initComponents(ImageIcon ImageBox) {

        Image = new JLabel();
        Nom = new JLabel();

        ResourceMap resourceMap = Application.getInstance(AppTC.class).getContext().getResourceMap(BoxTheme.class);
        setName("BoxTheme_" + FolderName); // NOI18N
        setOpaque(true);
        setBackground(resourceMap.getColor("Form.background")); // NOI18N
        setBorder(BorderFactory.createLineBorder(resourceMap.getColor("Form.border"))); // NOI18N
        setCursor(new Cursor(Cursor.HAND_CURSOR));
        // The GridLayout of AppView.Accueil sizes every cell from the largest preferred size, and
        // each box asks for the same 220 x 130.
        setPreferredSize(new Dimension(220, 130));
        // With Source "themes" and FolderName "Bleu" the tool tip reads "themes/Bleu".
        setToolTipText(Source + "/" + FolderName);

        Image.setHorizontalAlignment(SwingConstants.CENTER);
        Image.setIcon(ImageBox);
        Image.setName("Image"); // NOI18N
        Image.setBounds(10, 10, 200, 80);
        add(Image, JLayeredPane.DEFAULT_LAYER);

        Nom.setFont(ThVar.LSBold14);
        Nom.setForeground(resourceMap.getColor("Nom.foreground")); // NOI18N
        Nom.setHorizontalAlignment(SwingConstants.CENTER);
        Nom.setText(Name);
        Nom.setName("Nom"); // NOI18N
        // The name row ends at 95 + 25 = 120, leaving the same 10-pixel margin at the bottom as
        // the image has at the top.
        Nom.setBounds(10, 95, 200, 25);
        add(Nom, JLayeredPane.DEFAULT_LAYER);

        addMouseListener(new MouseAdapter() {
            // mouseClicked fires only when press and release happen at the same spot, so a drag
            // over the box opens nothing.
            public void mouseClicked(MouseEvent evt) {
                BoxThemeMouseClicked(evt);
            }
        });
    }

    private void BoxThemeMouseClicked(MouseEvent evt) {
        System.out.println("---------- BoxTheme : " + Name + " ----------");
        AppTC.DossierDuTheme = FolderName;
        AppTC.SelectTheme2(Name);
    }
}
