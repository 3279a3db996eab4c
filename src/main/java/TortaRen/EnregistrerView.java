/*
 * Shows a small window that asks for the name to save the current theme under. The constructor
 * builds the widgets, replaces their texts with translated strings from LangageApp, and prefills
 * the field with AppTC.Choix minus its extension. Clicking Ok checks the name with containSymbols
 * and a space test, and asks before reusing an existing .them file or folder name. It then passes
 * the name to Enregistrer.EnregistreFichier and disposes the window; rejections are shown in the
 * static message label.
 */
package TortaRen;

import java.awt.Cursor;
import java.awt.EventQueue;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

public class EnregistrerView extends JFrame {

    private JLabel BACKGROUND;
    private JButton Fermer;
    private JLabel Titre;
    private JButton Valider;
    private JLabel jLabel1;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLayeredPane jLayeredPane1;
    private JLayeredPane jLayeredPane2;
    private JLayeredPane jLayeredPane4;
    private JTextField jTextNom;
    /**
     * Static, so each new window replaces it during initComponents, and code reaching
     * EnregistrerView.message gets the label of the latest window built.
     */
    public static JLabel message;
    //--------------------------------------
    public EnregistrerView() {
    
        System.out.println("");
        System.out.println("- initComponents() -> EnregistrerSous ----------");
                // initComponents must run first: the lines below overwrite the resource-map texts
                // it sets and need its fields to exist.
                initComponents();

                // The frame is not showing yet, so Swing centres it on the screen.
                this.setLocationRelativeTo(this);
                Titre.setText(LangageApp.TXT("Enregistrer"));
                Valider.setText("Ok");
                Valider.setToolTipText("Ok");
                Fermer.setText(LangageApp.TXT("Fermer"));
                Fermer.setToolTipText(LangageApp.TXT("Fermer"));
                jLabel1.setText(LangageApp.TXT("Nom du fichier .them")+" : ");
                jLabel1.setToolTipText(LangageApp.TXT("Nom du fichier .them")+" : ");

                // AppTC.Choix must not be null. Everything from the last dot on is dropped:
                // "ocean.them" gives "ocean", "a.b.them" gives "a.b", and a name without a dot
                // stays as it is.
                String TempString = AppTC.Choix;
                if (TempString.contains("."))
                            TempString = TempString.substring(0,TempString.lastIndexOf("."));
                jTextNom.setText(TempString);
                // Places the caret at the end, so typing extends the prefilled name.
                jTextNom.setCaretPosition(TempString.length());
    }
    
    //-------------------------------------------------------------
    // Controle si le nom de fichier specifier contiens des caracteres a/ou symboles
    //-------------------------------------------------------------    
    public static boolean containSymbols(String Text) {

        // The first listed character found returns true. The space is not listed, because
        // ValiderMouseClicked checks it separately. A dot is allowed, so "a.b" passes while "a-b"
        // and "it's" fail; an empty string returns false.
        String Liste[] ={",",";",":","!","\u00f9","*","&","'","-","+","=","<",">"};

        for (int i = 0; i < Liste.length; i++) {
            if (Text.contains(Liste[i])) {
                return true;
            }
        }
        return false;
    }
    //----------------------------------------------
    private void initComponents() {

        jLayeredPane1 = new JLayeredPane();
        jLayeredPane4 = new JLayeredPane();
        jLabel3 = new JLabel();
        Valider = new JButton();
        jLabel4 = new JLabel();
        Fermer = new JButton();
        jLabel5 = new JLabel();
        jLayeredPane2 = new JLayeredPane();
        Titre = new JLabel();
        jLabel1 = new JLabel();
        jTextNom = new JTextField();
        message = new JLabel();
        BACKGROUND = new JLabel();

        // Closing the window only disposes it, leaving the rest of the application running.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setName("Form"); // NOI18N
        addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                formKeyTyped(evt);
            }
        });

        jLayeredPane1.setName("jLayeredPane1"); // NOI18N

        jLayeredPane4.setName("jLayeredPane4"); // NOI18N

        jLabel3.setHorizontalAlignment(SwingConstants.CENTER);

        // Icons, fonts and default texts come from the resource map for this class in the AppTC
        // application instance, keyed by names like "Valider.icon".
        ResourceMap resourceMap = Application.getInstance(AppTC.class).getContext().getResourceMap(EnregistrerView.class);
        jLabel3.setIcon(resourceMap.getIcon("jLabel3.icon")); // NOI18N
        jLabel3.setName("jLabel3"); // NOI18N
        jLabel3.setBounds(0, 0, 130, 140);
        // All children sit in DEFAULT_LAYER, so within a pane the component added first is painted
        // on top. Valider covers the jLabel4 backdrop added after it, and BACKGROUND, added last
        // to jLayeredPane2, lies under the title, label, field and message.
        jLayeredPane4.add(jLabel3, JLayeredPane.DEFAULT_LAYER);

        Valider.setFont(resourceMap.getFont("Valider.font")); // NOI18N
        Valider.setIcon(resourceMap.getIcon("Valider.icon")); // NOI18N
        Valider.setText(resourceMap.getString("Valider.text")); // NOI18N
        Valider.setActionCommand(resourceMap.getString("Valider.actionCommand")); // NOI18N
        Valider.setBorderPainted(false);
        Valider.setFocusPainted(false);
        // Unfocusable buttons never take focus away from the text field.
        Valider.setFocusable(false);
        Valider.setName("Valider"); // NOI18N
        Valider.setOpaque(false);
        Valider.setRolloverIcon(resourceMap.getIcon("Valider.rolloverIcon")); // NOI18N
        // Actions hang on mouseClicked rather than an ActionListener, so they fire on a mouse
        // press and release, not from the keyboard.
        Valider.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                ValiderMouseClicked(evt);
            }
        });
        Valider.setBounds(0, 135, 135, 40);
        jLayeredPane4.add(Valider, JLayeredPane.DEFAULT_LAYER);

        jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
        // jLabel4 takes the jLabel5.icon resource, so both button backdrops show the same image.
        jLabel4.setIcon(resourceMap.getIcon("jLabel5.icon")); // NOI18N
        jLabel4.setName("jLabel4"); // NOI18N
        jLabel4.setBounds(0, 130, 135, 50);
        jLayeredPane4.add(jLabel4, JLayeredPane.DEFAULT_LAYER);

        Fermer.setFont(resourceMap.getFont("Fermer.font")); // NOI18N
        Fermer.setIcon(resourceMap.getIcon("Fermer.icon")); // NOI18N
        Fermer.setText(resourceMap.getString("Fermer.text")); // NOI18N
        Fermer.setBorderPainted(false);
        Fermer.setDefaultCapable(false);
        Fermer.setFocusPainted(false);
        Fermer.setFocusable(false);
        Fermer.setName("Fermer"); // NOI18N
        Fermer.setOpaque(false);
        Fermer.setRolloverIcon(resourceMap.getIcon("Fermer.rolloverIcon")); // NOI18N
        Fermer.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                FermerMouseClicked(evt);
            }
        });
        Fermer.setBounds(0, 185, 135, 40);
        jLayeredPane4.add(Fermer, JLayeredPane.DEFAULT_LAYER);

        jLabel5.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel5.setIcon(resourceMap.getIcon("jLabel5.icon")); // NOI18N
        jLabel5.setName("jLabel5"); // NOI18N
        jLabel5.setBounds(0, 180, 135, 50);
        jLayeredPane4.add(jLabel5, JLayeredPane.DEFAULT_LAYER);

        // Left column: the icon at the top, then Ok over its backdrop at y 135 and Close over its
        // backdrop at y 185.
        jLayeredPane4.setBounds(0, 0, 130, 230);
        jLayeredPane1.add(jLayeredPane4, JLayeredPane.DEFAULT_LAYER);

        jLayeredPane2.setName("jLayeredPane2"); // NOI18N

        Titre.setFont(resourceMap.getFont("Titre.font")); // NOI18N
        Titre.setHorizontalAlignment(SwingConstants.CENTER);
        Titre.setText(resourceMap.getString("Titre.text")); // NOI18N
        Titre.setName("Titre"); // NOI18N
        Titre.setBounds(10, 10, 220, 20);
        jLayeredPane2.add(Titre, JLayeredPane.DEFAULT_LAYER);

        jLabel1.setFont(resourceMap.getFont("jLabel1.font")); // NOI18N
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText(resourceMap.getString("jLabel1.text")); // NOI18N
        jLabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
        jLabel1.setName("jLabel1"); // NOI18N
        jLabel1.setBounds(30, 100, 250, 20);
        jLayeredPane2.add(jLabel1, JLayeredPane.DEFAULT_LAYER);

        jTextNom.setFont(resourceMap.getFont("jTextNom.font")); // NOI18N
        jTextNom.setHorizontalAlignment(SwingConstants.RIGHT);
        jTextNom.setText(resourceMap.getString("jTextNom.text")); // NOI18N
        jTextNom.setBorder(null);
        jTextNom.setCursor(new Cursor(Cursor.TEXT_CURSOR));
        jTextNom.setName("jTextNom"); // NOI18N
        jTextNom.setOpaque(false);
        jTextNom.setBounds(90, 120, 180, 30);
        jLayeredPane2.add(jTextNom, JLayeredPane.DEFAULT_LAYER);

        // Sits just under the name field at y 140 and stays empty until Ok rejects a name.
        message.setHorizontalAlignment(SwingConstants.CENTER);
        message.setName("message"); // NOI18N
        message.setBounds(40, 140, 350, 40);
        jLayeredPane2.add(message, JLayeredPane.DEFAULT_LAYER);

        BACKGROUND.setHorizontalAlignment(SwingConstants.LEFT);
        BACKGROUND.setIcon(resourceMap.getIcon("BACKGROUND.icon")); // NOI18N
        BACKGROUND.setVerticalAlignment(SwingConstants.TOP);
        BACKGROUND.setName("BACKGROUND"); // NOI18N
        BACKGROUND.setBounds(0, 0, 430, 230);
        jLayeredPane2.add(BACKGROUND, JLayeredPane.DEFAULT_LAYER);

        // Starts at x 131, right of the 130-wide left column, and holds the 430 by 230 form.
        jLayeredPane2.setBounds(131, 1, 430, 230);
        jLayeredPane1.add(jLayeredPane2, JLayeredPane.DEFAULT_LAYER);

        // GroupLayout pins jLayeredPane1 at 560 by 229, and pack then sizes the frame to fit it.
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

        pack();
    }

    /**
     * Checks run in order: symbols, then spaces, then an existing .them file or folder for a
     * changed name. For "ocean" that means "<folder>/ocean.them", then "<folder>/ocean". An empty
     * name saves nothing and keeps the window open.
     */
    private void ValiderMouseClicked(MouseEvent evt) {

        String NouveauNom = jTextNom.getText();
        // No message is shown for an empty field.
        if (NouveauNom.isEmpty()) return;

        if (EnregistrerView.containSymbols(NouveauNom)) {
                // A rejected name leaves the window open with the message shown; the space test
                // runs only when no symbol is found.
                message.setText(LangageApp.TXT("N utilisez pas de symboles") + " .");
        } else if (NouveauNom.contains(" ")) {
                message.setText(LangageApp.TXT("N utilisez pas d espace") + " .");
        } else { // Si un fichier du meme nom existe deja
        
            // The comparison uses AppTC.Choix as stored, not the prefilled text: if Choix is
            // "ocean.them", keeping "ocean" still differs and goes through both checks.
            if (!NouveauNom.equals(AppTC.Choix)){
                
                // Each check asks on its own, so Yes to the .them question still leads to the
                // folder question.
                if (new File(AppTC.DossierChoisiFile +  "/" + NouveauNom+".them").exists()) {
                    int reponse = Func.afficheQuestion(LangageApp.TXT("Un fichier them avec le meme nom existe deja")+" ."+LangageApp.TXT("Voulez-vous continuer")+" ?","Attention");
                // Any reply but Yes (No, or closing the question) returns without saving, and the
                // window stays open.
                if (reponse != javax.swing.JOptionPane.YES_OPTION) return;
                }

                    if (new File(AppTC.DossierChoisiFile +  "/" + NouveauNom).exists()) {
                        int reponse = Func.afficheQuestion(LangageApp.TXT("Un dossier avec le meme nom existe deja")+" ."+LangageApp.TXT("Voulez-vous continuer")+" ?","Attention");
                    if (reponse != javax.swing.JOptionPane.YES_OPTION) return;
                    }
            }
            // EnregistreFichier compares the same name with AppTC.Choix again to choose between
            // rewriting in place and copying to a new folder; the window closes after it returns.
            Enregistrer.EnregistreFichier(NouveauNom);
            dispose();
        }
    }

    private void FermerMouseClicked(MouseEvent evt) {
        // Closes without saving or checking the field.
        dispose();
    }

    private void formKeyTyped(KeyEvent evt) {
    }
//-------------------------------------
    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) {

    // Nimbus is applied when it is installed; otherwise the default look stays. Any failure while
    // setting it is logged, and the window still opens.
    try {
        for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
            if ("Nimbus".equals(info.getName())) {
                UIManager.setLookAndFeel(info.getClassName());
                break;
            }
        }
    } catch (ClassNotFoundException ex) {
        Logger.getLogger(EnregistrerView.class.getName()).log(Level.SEVERE, null, ex);
    } catch (InstantiationException ex) {
        Logger.getLogger(EnregistrerView.class.getName()).log(Level.SEVERE, null, ex);
    } catch (IllegalAccessException ex) {
        Logger.getLogger(EnregistrerView.class.getName()).log(Level.SEVERE, null, ex);
    } catch (UnsupportedLookAndFeelException ex) {
        Logger.getLogger(EnregistrerView.class.getName()).log(Level.SEVERE, null, ex);
    }
    
    // The window is created and shown on the event dispatch thread.
    EventQueue.invokeLater(new Runnable() {
    public void run() {
    new EnregistrerView().setVisible(true);
    }
    });
    }
    

}
