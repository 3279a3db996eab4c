/*
 * Opens a small window that names the open theme and the export folder, with two buttons on a left
 * strip. Ok runs ExporterZIP.zip and then disposes the window; Fermer only disposes it. Both
 * answer mouse clicks rather than actions.
 */
package TortaRen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.SwingConstants;

import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

/**
 * Window that shows the open theme and the export folder; Ok exports the theme through
 * ExporterZIP.zip.
 */
public class ExporterZIPView extends JFrame {

    private JButton Fermer;
    private JLabel Titre;
    private JButton Valider;
    private JLabel Theme;
    private JLabel Dossier;
    private JLayeredPane jLayeredPane1;
    private JLayeredPane jLayeredPane2;
    private JLayeredPane jLayeredPane4;

    public ExporterZIPView() {

        System.out.println("");
        System.out.println("- initComponents() -> ExporterZIPView ----------");
        initComponents();

        // The frame is not showing yet, so setLocationRelativeTo centres it on the screen; pack in
        // initComponents has already given it its size.
        this.setLocationRelativeTo(this);
        Titre.setText(LangageApp.TXT("Exporter"));
        Valider.setText("Ok");
        Valider.setToolTipText("Ok");
        Fermer.setText(LangageApp.TXT("Fermer"));
        Fermer.setToolTipText(LangageApp.TXT("Fermer"));
        // Theme and folder are read once here; the labels do not follow later changes to
        // AppTC.Choix or AppTC.DossierExportationZip.
        Theme.setText(LangageApp.TXT("Theme") + " : " + AppTC.Choix);
        Dossier.setText(LangageApp.TXT("Dossier d exportation des themes") + " : " + AppTC.DossierExportationZip);
        // The tool tip carries the whole path, which the 390-pixel label may cut short.
        Dossier.setToolTipText(AppTC.DossierExportationZip.toString());
    }

    private void initComponents() {

        jLayeredPane1 = new JLayeredPane();
        jLayeredPane4 = new JLayeredPane();
        Valider = new JButton();
        Fermer = new JButton();
        jLayeredPane2 = new JLayeredPane();
        Titre = new JLabel();
        Theme = new JLabel();
        Dossier = new JLabel();

        // Closing the window disposes it without ending the application.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setName("Form"); // NOI18N

        ResourceMap resourceMap = Application.getInstance(AppTC.class).getContext().getResourceMap(ExporterZIPView.class);
        jLayeredPane1.setName("jLayeredPane1"); // NOI18N
        jLayeredPane4.setName("jLayeredPane4"); // NOI18N
        jLayeredPane4.setOpaque(true);
        jLayeredPane4.setBackground(resourceMap.getColor("jLayeredPane4.background")); // NOI18N

        Valider.setBorderPainted(false);
        Valider.setFocusPainted(false);
        // Without focus the button cannot be pressed from the keyboard; only the mouse listener
        // below triggers it.
        Valider.setFocusable(false);
        Valider.setName("Valider"); // NOI18N
        Valider.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                ValiderMouseClicked(evt);
            }
        });
        // The left strip, 130 x 230, holds Ok at Y 135 and Fermer at Y 185, each 40 tall.
        Valider.setBounds(0, 135, 130, 40);
        jLayeredPane4.add(Valider, JLayeredPane.DEFAULT_LAYER);

        Fermer.setBorderPainted(false);
        Fermer.setFocusPainted(false);
        Fermer.setFocusable(false);
        Fermer.setName("Fermer"); // NOI18N
        Fermer.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                FermerMouseClicked(evt);
            }
        });
        Fermer.setBounds(0, 185, 130, 40);
        jLayeredPane4.add(Fermer, JLayeredPane.DEFAULT_LAYER);

        jLayeredPane4.setBounds(0, 0, 130, 230);
        jLayeredPane1.add(jLayeredPane4, JLayeredPane.DEFAULT_LAYER);

        jLayeredPane2.setName("jLayeredPane2"); // NOI18N

        Titre.setFont(ThVar.LSBold16);
        Titre.setHorizontalAlignment(SwingConstants.CENTER);
        Titre.setName("Titre"); // NOI18N
        Titre.setBounds(10, 10, 220, 20);
        jLayeredPane2.add(Titre, JLayeredPane.DEFAULT_LAYER);

        Theme.setName("Theme"); // NOI18N
        Theme.setBounds(30, 90, 390, 20);
        jLayeredPane2.add(Theme, JLayeredPane.DEFAULT_LAYER);

        Dossier.setName("Dossier"); // NOI18N
        Dossier.setBounds(30, 130, 390, 20);
        jLayeredPane2.add(Dossier, JLayeredPane.DEFAULT_LAYER);

        jLayeredPane2.setBounds(131, 1, 430, 230);
        jLayeredPane1.add(jLayeredPane2, JLayeredPane.DEFAULT_LAYER);

        // jLayeredPane1 has no layout manager, so its own preferred size would be empty; the group
        // layout fixes it at 560 x 229 instead.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jLayeredPane1, GroupLayout.PREFERRED_SIZE, 560, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jLayeredPane1, GroupLayout.PREFERRED_SIZE, 229, GroupLayout.PREFERRED_SIZE)
        );

        // pack sizes the frame to that fixed content size before the constructor places it.
        pack();
    }

    private void ValiderMouseClicked(MouseEvent evt) {
        // zip runs before dispose, so if it throws the window stays open.
        ExporterZIP.zip();
        dispose();
    }

    private void FermerMouseClicked(MouseEvent evt) {
        dispose();
    }
}
