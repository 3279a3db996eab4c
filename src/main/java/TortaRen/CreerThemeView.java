/*
 * A Swing window for creating a new theme: a left column holds a validate button and a create
 * button, and the right side holds title and author fields with a message label under each. The
 * constructor builds the components with initComponents and then replaces their texts with
 * translated strings from LangageApp. Validate hands checking to CreerTheme.VerrifierTheme, while
 * create builds a folder path, asks for confirmation if it already exists, calls
 * CreerTheme.NouveauThem and closes the window. Any click or key typed in either field calls
 * ClearMessages, which disables create again, so create can only follow an edit once the button
 * has been re-enabled.
 */
package TortaRen;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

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
import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class CreerThemeView extends JFrame {

    /**
     * Builds the components, then centers the frame: it is not showing yet, so
     * setLocationRelativeTo places it in the middle of the screen.
     */
    public CreerThemeView() {
        System.out.println("");
        System.out.println("- initComponents() -> CreerThemeView ----------");
        initComponents();
        setLocationRelativeTo(this);

        // These texts run after initComponents, so the translated strings replace the resource-map
        // texts set there.
        Valider.setText(LangageApp.TXT("Valider"));
        ButtonCreer.setText(LangageApp.TXT("Creer"));

        ThemeTitle_Text.setText(LangageApp.TXT("Titre du theme"));
        ThemeTitle.setText(LangageApp.TXT("Nouveau"));
        // Both message labels start with the no-symbols hint; ClearMessages blanks them on the
        // first edit.
        ThemeTitle_message.setText(LangageApp.TXT("N utilisez pas de symboles") + " .");

        LastThemer_Text.setText(LangageApp.TXT("Auteur"));
        LastThemer.setText(LangageApp.TXT("Nom"));
        LastThemer_message.setText(LangageApp.TXT("N utilisez pas de symboles") + " .");

    }

    /**
     * Resets the validation state shared by both fields: transparent white fields, empty messages
     * and a disabled create button. It is static, so it works on whichever window last assigned
     * the static fields.
     */
    public static void ClearMessages() {
        // With opacity off, the white background is not painted and the fields show the image
        // behind them.
        ThemeTitle.setOpaque(false);
        LastThemer.setOpaque(false);

        ThemeTitle.setBackground(Color.WHITE);
        LastThemer.setBackground(Color.WHITE);

        // A null text leaves the message label empty.
        ThemeTitle_message.setText(null);
        LastThemer_message.setText(null);
        // Disabling create here means a value changed after validation cannot be created until
        // ButtonCreer is enabled again.
        ButtonCreer.setEnabled(false);
    }
    // Les variables Declaration : .
    public static JButton ButtonCreer;
    /**
     * Background image of the right pane; it stays private because nothing outside the window
     * changes it.
     */
    private JLabel Informations_fond;
    /**
     * The fields and labels other classes need are public static, so each new window reassigns
     * them and they refer to the most recently built window.
     */
    public static JTextField LastThemer;
    public static JLabel LastThemer_Text;
    public static JLabel LastThemer_message;
    public static JTextField ThemeTitle;
    public static JLabel ThemeTitle_Text;
    public static JLabel ThemeTitle_message;
    private JLabel Titre;
    public static JButton Valider;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLayeredPane jLayeredPane1;
    private JLayeredPane jLayeredPane2;
    // Fin Declaration des variables .

    private void initComponents() {

        // Every component is created first, then configured and placed below.
        jLayeredPane1 = new JLayeredPane();
        jLabel3 = new JLabel();
        Valider = new JButton();
        ButtonCreer = new JButton();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jLayeredPane2 = new JLayeredPane();
        Titre = new JLabel();
        ThemeTitle_Text = new JLabel();
        ThemeTitle = new JTextField();
        ThemeTitle_message = new JLabel();
        LastThemer_Text = new JLabel();
        LastThemer = new JTextField();
        LastThemer_message = new JLabel();
        Informations_fond = new JLabel();

        // Closing the window releases only this frame and does not end the application.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setName("Form"); // NOI18N
        // AbsoluteLayout places the two panes by pixel coordinates: the left one at x 0 to 135 and
        // the right one at x 135 to 695, both 290 high.
        getContentPane().setLayout(new AbsoluteLayout());

        // Colors, fonts, icons and strings below are read from resources keyed by component name
        // and property, for example "Valider.icon".
        ResourceMap resourceMap = Application.getInstance(AppTC.class).getContext().getResourceMap(CreerThemeView.class);
        jLayeredPane1.setBackground(resourceMap.getColor("jLayeredPane1.background")); // NOI18N
        jLayeredPane1.setName("jLayeredPane1"); // NOI18N
        jLayeredPane1.setOpaque(true);

        jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel3.setIcon(resourceMap.getIcon("jLabel3.icon")); // NOI18N
        jLabel3.setName("jLabel3"); // NOI18N
        // JLayeredPane has no layout manager of its own, so every child needs explicit bounds or
        // it is not visible.
        jLabel3.setBounds(0, 30, 135, 140);
        jLayeredPane1.add(jLabel3, JLayeredPane.DEFAULT_LAYER);

        Valider.setFont(resourceMap.getFont("Valider.font")); // NOI18N
        Valider.setIcon(resourceMap.getIcon("Valider.icon")); // NOI18N
        Valider.setText(resourceMap.getString("Valider.text")); // NOI18N
        Valider.setBorderPainted(false);
        Valider.setFocusPainted(false);
        Valider.setName("Valider"); // NOI18N
        Valider.setOpaque(false);
        Valider.setRolloverEnabled(true);
        Valider.setRolloverIcon(resourceMap.getIcon("Valider.rolloverIcon")); // NOI18N
        // The listener only forwards to ValiderActionPerformed.
        Valider.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ValiderActionPerformed(evt);
            }
        });
        // The button spans y 185 to 225, inside jLabel4 at y 180 to 230; jLabel4 is added later,
        // so within the same layer it is painted under the button as its backdrop.
        Valider.setBounds(0, 185, 135, 40);
        jLayeredPane1.add(Valider, JLayeredPane.DEFAULT_LAYER);

        // Reuses the Valider.font key so both buttons share one font.
        ButtonCreer.setFont(resourceMap.getFont("Valider.font"));
        ButtonCreer.setIcon(resourceMap.getIcon("ButtonCreer.icon"));
        ButtonCreer.setText(resourceMap.getString("ButtonCreer.text"));
        ButtonCreer.setBorderPainted(false);
        // Create starts disabled.
        ButtonCreer.setEnabled(false);
        ButtonCreer.setFocusPainted(false);
        ButtonCreer.setName("ButtonCreer");
        ButtonCreer.setOpaque(false);
        ButtonCreer.setRolloverEnabled(true);
        ButtonCreer.setRolloverIcon(resourceMap.getIcon("ButtonCreer.rolloverIcon"));
        ButtonCreer.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ButtonCreerActionPerformed(evt);
            }
        });
        // Spans y 235 to 275, inside jLabel5 at y 230 to 280, which serves as its backdrop.
        ButtonCreer.setBounds(0, 235, 135, 40);
        jLayeredPane1.add(ButtonCreer, JLayeredPane.DEFAULT_LAYER);

        jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel4.setIcon(resourceMap.getIcon("jLabel4.icon"));
        jLabel4.setName("jLabel4");
        jLabel4.setBounds(0, 180, 130, 50);
        jLayeredPane1.add(jLabel4, JLayeredPane.DEFAULT_LAYER);

        jLabel5.setHorizontalAlignment(SwingConstants.CENTER);
        // jLabel5 reuses the jLabel4 icon, so both button backdrops look the same.
        jLabel5.setIcon(resourceMap.getIcon("jLabel4.icon"));
        jLabel5.setName("jLabel5");
        jLabel5.setBounds(0, 230, 130, 50);
        jLayeredPane1.add(jLabel5, JLayeredPane.DEFAULT_LAYER);

        getContentPane().add(jLayeredPane1, new AbsoluteConstraints(0, 0, 135, 290));

        jLayeredPane2.setName("jLayeredPane2");
        jLayeredPane2.setOpaque(true);

        Titre.setFont(resourceMap.getFont("Titre.font"));
        Titre.setHorizontalAlignment(SwingConstants.CENTER);
        Titre.setText(resourceMap.getString("Titre.text"));
        Titre.setName("Titre");
        Titre.setBounds(10, 10, 220, 25);
        jLayeredPane2.add(Titre, JLayeredPane.DEFAULT_LAYER);

        ThemeTitle_Text.setFont(resourceMap.getFont("ThemeTitle_Text.font"));
        ThemeTitle_Text.setHorizontalAlignment(SwingConstants.RIGHT);
        ThemeTitle_Text.setText(resourceMap.getString("ThemeTitle_Text.text"));
        ThemeTitle_Text.setMaximumSize(new Dimension(34, 20));
        ThemeTitle_Text.setMinimumSize(new Dimension(34, 20));
        ThemeTitle_Text.setName("ThemeTitle_Text");
        ThemeTitle_Text.setPreferredSize(new Dimension(34, 20));
        ThemeTitle_Text.setBounds(60, 130, 140, 20);
        jLayeredPane2.add(ThemeTitle_Text, JLayeredPane.DEFAULT_LAYER);

        // This resource text is replaced by the constructor with the translated default title.
        ThemeTitle.setText(resourceMap.getString("ThemeTitle.text"));
        ThemeTitle.setBorder(null);
        ThemeTitle.setName("ThemeTitle"); // NOI18N
        ThemeTitle.setOpaque(false);
        ThemeTitle.setPreferredSize(new Dimension(60, 20));
        // Any click or key typed in the field resets the validation state through ClearMessages.
        ThemeTitle.addMouseListener(new MouseAdapter() {
            // Clicks go through MouseClicked, which only calls ClearMessages.
            public void mouseClicked(MouseEvent evt) {
                MouseClicked(evt);
            }
        });
        ThemeTitle.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                ClearMessages();
            }
        });
        // The field spans x 240 to 480, to the right of its label at x 60 to 200.
        ThemeTitle.setBounds(240, 130, 240, 20);
        jLayeredPane2.add(ThemeTitle, JLayeredPane.DEFAULT_LAYER);

        // Both message labels take their color from the LastThemer_message.foreground key.
        ThemeTitle_message.setForeground(resourceMap.getColor("LastThemer_message.foreground"));
        ThemeTitle_message.setHorizontalAlignment(SwingConstants.CENTER);
        ThemeTitle_message.setText(resourceMap.getString("ThemeTitle_message.text"));
        ThemeTitle_message.setName("ThemeTitle_message"); // NOI18N
        // 450 pixels wide from x 60, so the message runs under both the label and the field.
        ThemeTitle_message.setBounds(60, 155, 450, 15);
        jLayeredPane2.add(ThemeTitle_message, JLayeredPane.DEFAULT_LAYER);

        LastThemer_Text.setFont(resourceMap.getFont("ThemeTitle_Text.font"));
        LastThemer_Text.setHorizontalAlignment(SwingConstants.RIGHT);
        LastThemer_Text.setText(resourceMap.getString("LastThemer_Text.text"));
        LastThemer_Text.setMaximumSize(new Dimension(34, 20));
        LastThemer_Text.setMinimumSize(new Dimension(34, 20));
        LastThemer_Text.setName("LastThemer_Text");
        LastThemer_Text.setPreferredSize(new Dimension(34, 20));
        LastThemer_Text.setBounds(60, 200, 140, 20);
        jLayeredPane2.add(LastThemer_Text, JLayeredPane.DEFAULT_LAYER);

        LastThemer.setText(resourceMap.getString("LastThemer.text"));
        LastThemer.setBorder(null);
        LastThemer.setName("LastThemer"); // NOI18N
        LastThemer.setOpaque(false);
        LastThemer.setPreferredSize(new Dimension(60, 20));
        LastThemer.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                // Same reset behavior as the title field.
                MouseClicked(evt);
            }
        });
        LastThemer.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                ClearMessages();
            }
        });
        LastThemer.setBounds(240, 200, 240, 20);
        jLayeredPane2.add(LastThemer, JLayeredPane.DEFAULT_LAYER);

        LastThemer_message.setForeground(resourceMap.getColor("LastThemer_message.foreground"));
        LastThemer_message.setHorizontalAlignment(SwingConstants.CENTER);
        LastThemer_message.setText(resourceMap.getString("LastThemer_message.text"));
        LastThemer_message.setName("LastThemer_message");
        LastThemer_message.setBounds(60, 225, 450, 15);
        jLayeredPane2.add(LastThemer_message, JLayeredPane.DEFAULT_LAYER);

        Informations_fond.setHorizontalAlignment(SwingConstants.LEFT);
        Informations_fond.setIcon(resourceMap.getIcon("Informations_fond.icon")); // NOI18N
        Informations_fond.setVerticalAlignment(SwingConstants.TOP);
        Informations_fond.setName("Informations_fond");
        // Covers the whole 560 by 290 pane; added last, it sits at the bottom of the default layer
        // and is painted behind every other child.
        Informations_fond.setBounds(0, 0, 560, 290);
        jLayeredPane2.add(Informations_fond, JLayeredPane.DEFAULT_LAYER);

        getContentPane().add(jLayeredPane2, new AbsoluteConstraints(135, 0, 560, 290));

        // pack sizes the frame to its content, 695 by 290 from the two AbsoluteConstraints.
        pack();
    }

    /**
     * Validation is handed to CreerTheme.VerrifierTheme with no arguments.
     */
    private void ValiderActionPerformed(ActionEvent evt) {
        CreerTheme.VerrifierTheme();
    }

    private void ButtonCreerActionPerformed(ActionEvent evt) {
        // Builds the target folder from the chosen folder and the title. For example "/home/moi/Themes"
        // and "Nouveau" give "/home/moi/Themes/Nouveau".
        File Theme = new File(AppTC.DossierChoisiFile + "/" + ThemeTitle.getText());

        // exists is true for either a file or a folder with that name.
        if (Theme.exists()) {
            // The question's answer comes back as an int compared with the JOptionPane option
            // constants.
            int reponse = Func.afficheQuestion(LangageApp.TXT("Un dossier avec le meme nom existe deja") + " ."
                    + LangageApp.TXT("Voulez-vous continuer") + " ?", "Attention");
            // Only an explicit YES_OPTION goes on and creates the theme over the existing folder.
            // No, or closing the question, stops here.
            if (reponse != javax.swing.JOptionPane.YES_OPTION) {
                // Returning here leaves the window open, so the user can edit the title and try
                // again.
                return;
            }
        }

        // Title and author are passed exactly as typed, with no trimming at this step.
        CreerTheme.NouveauThem(ThemeTitle.getText(), LastThemer.getText());
        // The window closes only after NouveauThem returns normally.
        this.dispose();
    }

    /**
     * Shared by both fields: a click clears the validation state just like a key typed.
     */
    private void MouseClicked(MouseEvent evt) {
        ClearMessages();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        try {
            // Picks Nimbus if it is installed; otherwise the default look and feel stays.
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // Each failure is only logged, and the window still opens with the current look and
            // feel.
            Logger.getLogger(CreerThemeView.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(CreerThemeView.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(CreerThemeView.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(CreerThemeView.class.getName()).log(Level.SEVERE, null, ex);
        }

        /* Create and display the form */
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                // The window is built and shown on the Swing event thread.
                new CreerThemeView().setVisible(true);
            }
        });
    }

}
