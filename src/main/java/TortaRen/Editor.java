/*
 * Builds the theme editor as four cards in Pages, each shown by one of four buttons along the top,
 * and keeps every field in a public static field. The constructor lays out all components and only
 * then calls EditorGererTextes.Charger, once every static field has been assigned. Editing goes
 * through listeners: typing in an Infos field reveals BoutonValider, whose click runs
 * EditorGerer.Exporter_Infos and hides it again, and each colour channel field forwards its key
 * releases and clicks to EditorGerer, the alpha fields their wheel moves as well.
 */
package TortaRen;

import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

/**
 * The editor of the open theme, four pages switched by BtnPage01..04: the meta.xml text, the
 * theme.xml text, the Infos (meta values) and the Couleurs (font colour and progress gradient).
 * EditorGerer moves the values between these fields and ThVar.
 */
public class Editor extends JLayeredPane {

    public Editor() {
        System.out.println("");
        System.out.println("- initComponents() -> Editor ----------");
        initComponents();
        EditorGererTextes.Charger();
    }

    private void initComponents() {

        // The Infos and Couleurs pages both take their background from the same Pages.background
        // key.
        ResourceMap resourceMap = Application.getInstance(AppTC.class).getContext().getResourceMap(Editor.class);
        setName("Editor"); // NOI18N

        // Page buttons are 145 wide at steps of 150, leaving 5-pixel gaps; the fourth spans 450 to
        // 595, inside the 600-pixel Pages.
        BtnPage01 = BoutonPage("BtnPage01", "page1", 0);
        BtnPage02 = BoutonPage("BtnPage02", "page2", 150);
        BtnPage03 = BoutonPage("BtnPage03", "page3", 300);
        BtnPage04 = BoutonPage("BtnPage04", "page4", 450);

        Pages = new JPanel(new CardLayout());
        Pages.setName("Pages"); // NOI18N
        // Pages starts at Y 40, just below the 35-pixel page buttons, and its CardLayout shows one
        // page at a time.
        Pages.setBounds(0, 40, 600, 580);
        add(Pages, JLayeredPane.DEFAULT_LAYER);

        // Pages 1 and 2: the texts that Enregistrer writes to meta.xml and theme/theme.xml.
        TexteEditorMetaXML = new JTextArea();
        TexteEditorMetaXML.setName("TexteEditorMetaXML"); // NOI18N
        TexteEditorMetaXML.setFont(ThVar.LSRegular12);
        // A tab advances four columns, which keeps the indentation of the XML compact.
        TexteEditorMetaXML.setTabSize(4);
        // The scroll pane lets a long file scroll inside the 600 x 580 page instead of growing the
        // text area past it.
        Pages.add(new JScrollPane(TexteEditorMetaXML), "page1");
        TexteEditorThemeXML = new JTextArea();
        TexteEditorThemeXML.setName("TexteEditorThemeXML"); // NOI18N
        TexteEditorThemeXML.setFont(ThVar.LSRegular12);
        TexteEditorThemeXML.setTabSize(4);
        Pages.add(new JScrollPane(TexteEditorThemeXML), "page2");

        // Page 3: Infos. Typing in a field shows BoutonValider, which exports the fields.
        PageInfos = new JLayeredPane();
        PageInfos.setName("PageInfos"); // NOI18N
        PageInfos.setOpaque(true);
        PageInfos.setBackground(resourceMap.getColor("Pages.background")); // NOI18N
        Pages.add(PageInfos, "page3");

        // Labels fill X 0 to 190 and fields X 200 to 580, one row every 40 pixels from Y 20 down
        // to 260; the label texts are not set here.
        Name_jLabel = EtiquetteInfos("Name_jLabel", 20);
        name_jTextField = ChampInfos("name_jTextField", 20);
        version_jLabel = EtiquetteInfos("version_jLabel", 60);
        version_jTextField = ChampInfos("version_jTextField", 60);
        release_date_jLabel = EtiquetteInfos("release_date_jLabel", 100);
        release_date = ChampInfos("release_date", 100);
        coder_jLabel = EtiquetteInfos("coder_jLabel", 140);
        coder_jTextField = ChampInfos("coder_jTextField", 140);
        short_description_jLabel = EtiquetteInfos("short_description_jLabel", 180);
        short_description_jTextField = ChampInfos("short_description_jTextField", 180);
        long_description_jLabel = EtiquetteInfos("long_description_jLabel", 220);
        long_description_jTextField = ChampInfos("long_description_jTextField", 220);
        description_xml_jLabel = EtiquetteInfos("description_xml_jLabel", 260);
        description_xml_jTextField1 = ChampInfos("description_xml_jTextField1", 260);

        // The button stays hidden until a key is typed into an Infos field, so it only appears
        // once there is something to export.
        BoutonValider = new JButton();
        BoutonValider.setName("BoutonValider"); // NOI18N
        BoutonValider.setVisible(false);
        BoutonValider.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BoutonValiderActionPerformed(evt);
            }
        });
        // Y 310 leaves 20 pixels below the last row, which ends at 290.
        BoutonValider.setBounds(200, 310, 150, 30);
        PageInfos.add(BoutonValider, JLayeredPane.DEFAULT_LAYER);

        // Page 4: Couleurs, one row a colour: red, green, blue and alpha fields and a swatch.
        PageCouleurs = new JLayeredPane();
        PageCouleurs.setName("PageCouleurs"); // NOI18N
        PageCouleurs.setOpaque(true);
        PageCouleurs.setBackground(resourceMap.getColor("Pages.background")); // NOI18N
        Pages.add(PageCouleurs, "page4");

        String[] Canaux = {"R", "G", "B", "A"};
        // Each heading uses the X rule of ChampCouleur, 200 + 70 × i, so B at i = 2 sits at 340
        // above the blue fields.
        for (int i = 0; i < Canaux.length; i++) {
            EtiquetteCouleurs(Canaux[i], Canaux[i], 200 + 70 * i, 10, 60).setHorizontalAlignment(SwingConstants.CENTER);
        }
        // The text colour row sits at Y 40, right under the channel headings at Y 10.
        EtiquetteCouleurs("TextColor_jLabel", LangageApp.TXT("Couleur du texte"), 10, 40, 180);
        TextColor_jTextField_r = ChampCouleur("TextColor_jTextField_r", 0, 40);
        TextColor_jTextField_g = ChampCouleur("TextColor_jTextField_g", 1, 40);
        TextColor_jTextField_b = ChampCouleur("TextColor_jTextField_b", 2, 40);
        TextColor_jTextField_a = ChampCouleur("TextColor_jTextField_a", 3, 40);
        // Each colour row is four channel fields at its Y plus a swatch; the gradient rows below
        // repeat the pattern at 130, 170, 210 and 250.
        TextColor_jButton = Echantillon("TextColor_jButton", 40);

        // This heading is 400 wide where row labels are 180, and sits at 95, between the text
        // colour row and the first gradient row.
        EtiquetteCouleurs("ProgBar_jLabel", LangageApp.TXT("Barre de progression"), 10, 95, 400);
        EtiquetteCouleurs("upper_left_jLabel", LangageApp.TXT("Haut gauche"), 10, 130, 180);
        ProgBarColor_upper_left_R = ChampCouleur("ProgBarColor_upper_left_R", 0, 130);
        ProgBarColor_upper_left_G = ChampCouleur("ProgBarColor_upper_left_G", 1, 130);
        ProgBarColor_upper_left_B = ChampCouleur("ProgBarColor_upper_left_B", 2, 130);
        ProgBarColor_upper_left_A = ChampCouleur("ProgBarColor_upper_left_A", 3, 130);
        ProgBarColor_Button_upper_left = Echantillon("ProgBarColor_Button_upper_left", 130);

        EtiquetteCouleurs("upper_right_jLabel", LangageApp.TXT("Haut droite"), 10, 170, 180);
        ProgBarColor_upper_right_R = ChampCouleur("ProgBarColor_upper_right_R", 0, 170);
        ProgBarColor_upper_right_G = ChampCouleur("ProgBarColor_upper_right_G", 1, 170);
        ProgBarColor_upper_right_B = ChampCouleur("ProgBarColor_upper_right_B", 2, 170);
        ProgBarColor_upper_right_A = ChampCouleur("ProgBarColor_upper_right_A", 3, 170);
        ProgBarColor_Button_upper_right = Echantillon("ProgBarColor_Button_upper_right", 170);

        EtiquetteCouleurs("lower_right_jLabel", LangageApp.TXT("Bas droite"), 10, 210, 180);
        ProgBarColor_lower_right_R = ChampCouleur("ProgBarColor_lower_right_R", 0, 210);
        ProgBarColor_lower_right_G = ChampCouleur("ProgBarColor_lower_right_G", 1, 210);
        ProgBarColor_lower_right_B = ChampCouleur("ProgBarColor_lower_right_B", 2, 210);
        ProgBarColor_lower_right_A = ChampCouleur("ProgBarColor_lower_right_A", 3, 210);
        ProgBarColor_Button_lower_right = Echantillon("ProgBarColor_Button_lower_right", 210);

        EtiquetteCouleurs("lower_left_jLabel", LangageApp.TXT("Bas gauche"), 10, 250, 180);
        ProgBarColor_lower_left_R = ChampCouleur("ProgBarColor_lower_left_R", 0, 250);
        ProgBarColor_lower_left_G = ChampCouleur("ProgBarColor_lower_left_G", 1, 250);
        ProgBarColor_lower_left_B = ChampCouleur("ProgBarColor_lower_left_B", 2, 250);
        ProgBarColor_lower_left_A = ChampCouleur("ProgBarColor_lower_left_A", 3, 250);
        ProgBarColor_Button_lower_left = Echantillon("ProgBarColor_Button_lower_left", 250);

        // Importer_Config draws the gradient at this size, so it is set before the first import.
        ProgressBar = new JLabel();
        ProgressBar.setName("ProgressBar"); // NOI18N
        // The bar spans X 10 to 530, the same right edge as the swatches, which end at 490 + 40.
        ProgressBar.setBounds(10, 310, 520, 40);
        PageCouleurs.add(ProgressBar, JLayeredPane.DEFAULT_LAYER);
    }

    /**
     * Page is final so the anonymous listener can read it; each button shows only its own card
     * through the CardLayout of Pages.
     */
    private JButton BoutonPage(String Nom, final String Page, int X) {
        JButton Bouton = new JButton();
        Bouton.setName(Nom);
        Bouton.setFocusPainted(false);
        Bouton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ((CardLayout) Pages.getLayout()).show(Pages, Page);
            }
        });
        Bouton.setBounds(X, 0, 145, 35);
        add(Bouton, JLayeredPane.DEFAULT_LAYER);
        return Bouton;
    }

    /**
     * Right alignment keeps each label's text against its field, which starts 10 pixels further at
     * X 200.
     */
    private JLabel EtiquetteInfos(String Nom, int Y) {
        JLabel Etiquette = new JLabel();
        Etiquette.setName(Nom);
        Etiquette.setHorizontalAlignment(SwingConstants.RIGHT);
        Etiquette.setBounds(0, Y, 190, 30);
        PageInfos.add(Etiquette, JLayeredPane.DEFAULT_LAYER);
        return Etiquette;
    }

    /**
     * Only typing shows BoutonValider: a change made with setText from code leaves the button as
     * it was.
     */
    private JTextField ChampInfos(String Nom, int Y) {
        JTextField Champ = new JTextField();
        Champ.setName(Nom);
        Champ.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                BoutonValider.setVisible(true);
            }
        });
        Champ.setBounds(200, Y, 380, 30);
        PageInfos.add(Champ, JLayeredPane.DEFAULT_LAYER);
        return Champ;
    }

    private JLabel EtiquetteCouleurs(String Nom, String Texte, int X, int Y, int L) {
        JLabel Etiquette = new JLabel(Texte);
        // Unlike EtiquetteInfos, this sets the text at once and takes X and width from the caller,
        // so it serves headings as well as row labels.
        Etiquette.setName(Nom);
        Etiquette.setBounds(X, Y, L, 30);
        PageCouleurs.add(Etiquette, JLayeredPane.DEFAULT_LAYER);
        return Etiquette;
    }

    /**
     * A channel field in column Colonne (0 red .. 3 alpha). The key is handled once released, so
     * the field already holds the typed text. Only the alpha fields follow the wheel, and
     * EditorGerer.AlphaMouseWheelMoved finds them by their names.
     */
    private JTextField ChampCouleur(String Nom, int Colonne, int Y) {
        JTextField Champ = new JTextField();
        Champ.setName(Nom);
        Champ.setHorizontalAlignment(SwingConstants.CENTER);
        Champ.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                EditorGerer.Color_AlphaKeyTyped(evt);
            }
        });
        Champ.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                EditorGerer.Color_AlphaMouseClicked(evt);
            }
        });
        if (Colonne == 3) {
            Champ.addMouseWheelListener(new MouseWheelListener() {
                public void mouseWheelMoved(MouseWheelEvent evt) {
                    EditorGerer.AlphaMouseWheelMoved(evt);
                }
            });
        }
        // Column 1, green, gives 200 + 70 = 270; each field is 60 wide, so fields stand 10 pixels
        // apart and column 3 ends at 470.
        Champ.setBounds(200 + 70 * Colonne, Y, 60, 30);
        PageCouleurs.add(Champ, JLayeredPane.DEFAULT_LAYER);
        return Champ;
    }

    private JButton Echantillon(String Nom, int Y) {
        JButton Bouton = new JButton();
        Bouton.setName(Nom);
        // Not focusable, so Tab moves from channel field to channel field without stopping on a
        // swatch; no listener is attached here.
        Bouton.setFocusable(false);
        // X 490 is 20 pixels past the alpha column, which ends at 470.
        Bouton.setBounds(490, Y, 40, 30);
        PageCouleurs.add(Bouton, JLayeredPane.DEFAULT_LAYER);
        return Bouton;
    }

    private void BoutonValiderActionPerformed(ActionEvent evt) {
        // The export runs before the button is hidden, so if Exporter_Infos throws, the button
        // stays visible for another try.
        EditorGerer.Exporter_Infos();
        BoutonValider.setVisible(false);
    }

    /**
     * These fields hold one Editor's components; building a second Editor would rebind every field
     * to the new one.
     */
    public static JButton BtnPage01, BtnPage02, BtnPage03, BtnPage04;
    public static JPanel Pages;
    public static JLayeredPane PageInfos, PageCouleurs;
    public static JTextArea TexteEditorMetaXML, TexteEditorThemeXML;
    public static JLabel Name_jLabel, version_jLabel, release_date_jLabel, coder_jLabel,
            short_description_jLabel, long_description_jLabel, description_xml_jLabel;
    public static JTextField name_jTextField, version_jTextField, release_date, coder_jTextField,
            short_description_jTextField, long_description_jTextField, description_xml_jTextField1;
    public static JButton BoutonValider;
    public static JTextField TextColor_jTextField_r, TextColor_jTextField_g, TextColor_jTextField_b, TextColor_jTextField_a;
    public static JButton TextColor_jButton;
    public static JTextField ProgBarColor_upper_left_R, ProgBarColor_upper_left_G, ProgBarColor_upper_left_B, ProgBarColor_upper_left_A;
    public static JTextField ProgBarColor_upper_right_R, ProgBarColor_upper_right_G, ProgBarColor_upper_right_B, ProgBarColor_upper_right_A;
    public static JTextField ProgBarColor_lower_right_R, ProgBarColor_lower_right_G, ProgBarColor_lower_right_B, ProgBarColor_lower_right_A;
    public static JTextField ProgBarColor_lower_left_R, ProgBarColor_lower_left_G, ProgBarColor_lower_left_B, ProgBarColor_lower_left_A;
    public static JButton ProgBarColor_Button_upper_left, ProgBarColor_Button_upper_right,
            ProgBarColor_Button_lower_right, ProgBarColor_Button_lower_left;
    public static JLabel ProgressBar;
}
